/*
 * Holds the "political_parties" array as a list of PoliticalParty. getPoliticalParties returns
 * null, not an empty list, when the key is absent.
 */
package com.solvatro.mediaadvisor.Model.PoliticalParty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "data" object of the political parties reply.
 */
public class PoliticalpartyData {

    @SerializedName("political_parties")
    @Expose
    private List<PoliticalParty> politicalParties;

    public List<PoliticalParty> getPoliticalParties() {
        return politicalParties;
    }
}
