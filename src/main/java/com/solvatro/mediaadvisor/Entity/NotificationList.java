/*
 * Holds one notification entry as seven strings, filled and read only through its setters and
 * getters. Nothing is parsed: the date, type and read status stay as whatever text the caller
 * stores, and every field starts as null.
 */
package com.solvatro.mediaadvisor.Entity;

public class NotificationList {
    String notificationid;
    String names;
    String viewedDate;
    String viewDescription;
    String notificationtype;
    /**
     * Stored as given, with no check that it is a well-formed URL.
     */
    String websiteurl;
    /**
     * Kept as text rather than a boolean, so any read or unread test has to compare strings.
     */
    String readstatus;

    public String getNotificationid() {
        return notificationid;
    }

    public void setNotificationid(String notificationid) {
        this.notificationid = notificationid;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public String getViewedDate() {
        return viewedDate;
    }

    public void setViewedDate(String viewedDate) {
        this.viewedDate = viewedDate;
    }

    public String getViewDescription() {
        return viewDescription;
    }

    public void setViewDescription(String viewDescription) {
        this.viewDescription = viewDescription;
    }

    public String getNotificationtype() {
        return notificationtype;
    }

    public void setNotificationtype(String notificationtype) {
        this.notificationtype = notificationtype;
    }

    public String getWebsiteurl() {
        return websiteurl;
    }

    public void setWebsiteurl(String websiteurl) {
        this.websiteurl = websiteurl;
    }

    public String getReadstatus() {
        return readstatus;
    }

    public void setReadstatus(String readstatus) {
        this.readstatus = readstatus;
    }
}
