/*
 * Holds the political-campaign "data" block as three lists, parsed from the keys "elections",
 * "voterDesk" and "institutionalElection". The last list uses InstitutionalElection from the
 * Institutional subpackage.
 */
package com.solvatro.mediaadvisor.Model.PoliticalCampaign;

import com.solvatro.mediaadvisor.Model.PoliticalCampaign.Institutional.InstitutionalElection;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PoliticalData {

    @SerializedName("elections")
    @Expose
    private List<Election> elections = null;
    /**
     * Unlike the snake_case keys elsewhere, these JSON keys are camelCase and must match the
     * server's spelling exactly. Each list is null rather than empty when its key is absent.
     */
    @SerializedName("voterDesk")
    @Expose
    private List<VoterDesk> voterDesk = null;
    @SerializedName("institutionalElection")
    @Expose
    private List<InstitutionalElection> institutionalElection = null;

    public List<Election> getElections() {
        return elections;
    }

    public void setElections(List<Election> elections) {
        this.elections = elections;
    }

    public List<VoterDesk> getVoterDesk() {
        return voterDesk;
    }

    public void setVoterDesk(List<VoterDesk> voterDesk) {
        this.voterDesk = voterDesk;
    }

    public List<InstitutionalElection> getInstitutionalElection() {
        return institutionalElection;
    }

    public void setInstitutionalElection(List<InstitutionalElection> institutionalElection) {
        this.institutionalElection = institutionalElection;
    }
}
