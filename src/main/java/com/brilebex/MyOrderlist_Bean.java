package com.brilebex;

import java.io.Serializable;

/** One package of the order list, filled by Gson. Travels as a Serializable under "packagebean". */
public class MyOrderlist_Bean implements Serializable {

    public int PackageID;
    public String Name;
    public String Description;
    public double Price;
    public double Discount;
    public String File;
    public boolean IsBuy;
}
