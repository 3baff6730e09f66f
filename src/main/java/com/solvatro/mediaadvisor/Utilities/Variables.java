/*
 * Static lists shared across screens with no owner object; each stays null until some code assigns
 * it, so any reader must allow for null.
 */
package com.solvatro.mediaadvisor.Utilities;

import com.solvatro.mediaadvisor.Model.PoliticalCampaign.Election;
import com.solvatro.mediaadvisor.Model.PoliticalCampaign.Institutional.InstitutionalElection;
import com.solvatro.mediaadvisor.Model.PoliticalCampaign.VoterDesk;

import java.util.List;

/**
 * Lists PoliticalCampaignActivity loads and its tab fragments show.
 */
public class Variables {

    public static List<Election> electionsDataList;
    public static List<VoterDesk> voterDeskDataList;
    public static List<InstitutionalElection> institutionalDataList;
}
