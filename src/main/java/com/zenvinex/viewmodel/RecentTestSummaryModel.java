package com.zenvinex.viewmodel;

import com.assignment.TestPackageProductWiseBean;

import java.util.ArrayList;

/** The recent test summary reply, filled by Gson: latest results and newly assigned tests. */
public class RecentTestSummaryModel {
    public ArrayList<TestPackageProductWiseBean> recentlyResultsAssigned;
    public ArrayList<TestPackageProductWiseBean> recentAssignTestList;
}
