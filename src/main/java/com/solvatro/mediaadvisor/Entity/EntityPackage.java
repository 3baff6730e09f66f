/*
 * Carries one package record as plain strings: id, type, description, amount, limit, status and
 * payment status, each with a getter and setter and no checks. The amount and limit are held as
 * text, so any arithmetic or comparison needs parsing by the caller, and null or empty values pass
 * through unchanged.
 */
package com.solvatro.mediaadvisor.Entity;

public class EntityPackage {


    /**
     * Fields have package-private access, so other classes in com.solvatro.mediaadvisor.Entity can
     * read them without the getters.
     */
    String packageAmout;
    String packageType;
    /**
     * Both names declared on this line are Strings and stay null until their setters are called.
     */
    String packageid,packagedesc;
    String packagelimit,packagestatus;
    String packagepaymentstatus;

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getPackageAmout() {
        return packageAmout;
    }

    public void setPackageAmout(String packageAmout) {
        this.packageAmout = packageAmout;
    }

    public String getPackageid() {
        return packageid;
    }

    public void setPackageid(String packageid) {
        this.packageid = packageid;
    }

    public String getPackagedesc() {
        return packagedesc;
    }

    public void setPackagedesc(String packagedesc) {
        this.packagedesc = packagedesc;
    }

    public String getPackagelimit() {
        return packagelimit;
    }

    public void setPackagelimit(String packagelimit) {
        this.packagelimit = packagelimit;
    }

    public String getPackagestatus() {
        return packagestatus;
    }

    public void setPackagestatus(String packagestatus) {
        this.packagestatus = packagestatus;
    }

    public String getPackagepaymentstatus() {
        return packagepaymentstatus;
    }

    public void setPackagepaymentstatus(String packagepaymentstatus) {
        this.packagepaymentstatus = packagepaymentstatus;
    }
}
