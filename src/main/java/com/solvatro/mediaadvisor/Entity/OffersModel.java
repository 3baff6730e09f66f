/*
 * Pairs an offer percentage with its code, both as strings; OffersFragment creates one per offer
 * through the constructor and hands the list to OffersAdapter.
 */
package com.solvatro.mediaadvisor.Entity;

public class OffersModel {

    String offerPer,offerCode;

    public OffersModel(String offerPer, String offerCode) {
        this.offerPer = offerPer;
        this.offerCode = offerCode;
    }

    public String getOfferPer() {
        return offerPer;
    }

    public void setOfferPer(String offerPer) {
        this.offerPer = offerPer;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }
}
