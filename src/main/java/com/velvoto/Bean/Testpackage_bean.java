/*
 * Room entity for one test package, keyed by TestPackageId, with its price, currency and exam
 * group. Its tests are stored as the JSON string TestList, while childitems is an in-memory list
 * that Room skips. DataConverter turns a list of TestPackageBean into JSON text and back with
 * Gson.
 */
package com.velvoto.Bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

@Entity
public class Testpackage_bean {
    @PrimaryKey
    public int TestPackageId;

    public int ExamGroupId;
    public String PackageName;
    public String Description;
    public double PackageCost;
    public String CurrencyCode;
    public int slNo;
    public String TestList;
    public String ExamGroupName;
    @Ignore
    public ArrayList<TestPackageBean> childitems;

    @androidx.room.TypeConverters
    public static class DataConverter {
        @TypeConverter
        public String fromCountryLangList(List<TestPackageBean> testPackageBeans) {
            // A null list maps to a null column and back, rather than to the text null.
            if (testPackageBeans == null) {
                return (null);
            }
            Gson gson = new Gson();
            // The TypeToken keeps the element type that generic erasure would lose, so Gson builds
            // TestPackageBean items rather than maps.
            java.lang.reflect.Type type = new TypeToken<List<TestPackageBean>>() {
            }.getType();
            return gson.toJson(testPackageBeans, type);
        }

        @TypeConverter
        public List<TestPackageBean> toCountryLangList(String json) {
            if (json == null) {
                return (null);
            }
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<TestPackageBean>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
    }
}
