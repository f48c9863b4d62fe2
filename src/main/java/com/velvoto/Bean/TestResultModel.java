/*
 * Pairs the assigned tests with the result rows in two public lists.
 */
package com.velvoto.Bean;

import com.obsanix.Bean.Result_db_bean;

import java.util.ArrayList;

public class TestResultModel {
    public ArrayList<TestPackageBean> TestAssigned;
    public ArrayList<Result_db_bean> TestResult;
}
