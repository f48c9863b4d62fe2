package com.zenvinex.viewmodel;

import java.util.List;

/** The recently assigned study material reply, filled by Gson. */
public class RecentlyAssignedModel {
    public List<RecentlyStudyMaterialAssigned> recentlyStudyMaterialAssigneds;
}
