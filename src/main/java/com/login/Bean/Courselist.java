package com.login.Bean;

/** One course of the course picker, filled by hand from the course list JSON. */
public class Courselist {

    public int Courseid;
    public String CourseName;
}
