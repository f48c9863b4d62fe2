// Stand-in for the institute's backend: the store endpoints (packages for sale, the package host, cart, PayU orders, my orders).
package apistandin;

import static apistandin.ApiServer.API;

import apistandin.ApiServer.Call;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables: storePackages (PackageID, PartnerId, Name, Description, Image, Line1-Line4, Price, DiscountInPercent,
 * IsFree, PackageType, ExamId, ExamName, CourseId, CourseName, SubjectID, SubjectName, NoOfTest), payuMerchants
 * (PartnerId, Merchant_Key, Salt), and the written ones: cart (StudentID, PackageID, AddedAt), orders (OrderID,
 * StudentID, PackageIds, Amount, Status, ...), studentPackages (StudentID, packageID, OrderID; the study
 * endpoints' table of each student's packages): a paid or free order assigns its packages there.
 */
final class StoreEndpoints {

    /** The package host (a literal in the code). */
    static final String PACKAGES = "packages.example/api/";

    static void register() {
        ApiServer.add("POST", API + "GetAllPackagesDetails", StoreEndpoints::packages);
        ApiServer.add("POST", PACKAGES + "GetPackage", StoreEndpoints::packageIds);
        ApiServer.add("POST", API + "AddToCartPackage", StoreEndpoints::addToCart);
        ApiServer.add("GET", API + "GetCartDetail", StoreEndpoints::cart);
        ApiServer.add("POST", API + "RemovePackageFromCart", StoreEndpoints::removeFromCart);
        ApiServer.add("POST", API + "GenerateOrderNoPayUmoney", StoreEndpoints::generateOrder);
        ApiServer.add("POST", API + "UpdateOrderAfterPayment", StoreEndpoints::afterPayment);
        ApiServer.add("GET", API + "GetPackageForAndroid", StoreEndpoints::packagesForAndroid);
    }

    static boolean bought(Store s, String studentId, Object packageId) {
        return !studentId.isEmpty() && s.find("studentPackages", "StudentID", studentId, "packageID", packageId) != null;
    }

    /** The price after the package's discount, to the paisa. */
    static double payable(Map<String, Object> p) {
        double price = ProfileEndpoints.parseAmount(Store.text(p.get("Price")));
        double discount = price * ProfileEndpoints.parseAmount(Store.text(p.get("DiscountInPercent"))) / 100.0;
        return Math.round((price - discount) * 100) / 100.0;
    }

    /**
     * One page (PageNo, PageSize) of the institute's packages, those listed in PackageID (comma separated) when
     * it is given, as BuyPackageModel rows with IsBuy set for the ones the student bought; [{Message: "No data
     * found"}] when none.
     */
    static Object packages(Call c, Store s) {
        String ids = "," + c.get("PackageID").replace(" ", "") + ",", student = c.get("studentid");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> p : s.where("storePackages", "PartnerId", c.get("PID"))) {
            if (ids.equals(",,") || ids.contains("," + Store.text(p.get("PackageID")) + ",")) {
                all.add(p);
            }
        }
        long size = Math.max(1, Store.number(c.get("PageSize"))), start = (Math.max(1, Store.number(c.get("PageNo"))) - 1) * size;
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = (int) start; i < all.size() && i < start + size; i++) {
            Map<String, Object> p = all.get(i), row = new LinkedHashMap<>();
            row.put("packageID", Store.text(p.get("PackageID")));
            row.put("pID", Store.text(p.get("PartnerId")));
            row.put("partnerid", Store.number(p.get("PartnerId")));
            row.put("studentid", student);
            row.put("name", Store.text(p.get("Name")));
            row.put("description", Store.text(p.get("Description")));
            row.put("image", Store.text(p.get("Image")));
            for (int l = 1; l <= 4; l++) {
                row.put("line" + l, Store.text(p.get("Line" + l)));
            }
            row.put("price", ProfileEndpoints.parseAmount(Store.text(p.get("Price"))));
            row.put("discountInPercent", ProfileEndpoints.parseAmount(Store.text(p.get("DiscountInPercent"))));
            row.put("priceafterDiscount", payable(p));
            row.put("isFree", Store.flag(p.get("IsFree")));
            row.put("IsBuy", bought(s, student, p.get("PackageID")));
            row.put("ExamId", Store.number(p.get("ExamId")));
            row.put("examname", Store.text(p.get("ExamName")));
            row.put("CourseId", Store.number(p.get("CourseId")));
            row.put("coursename", Store.text(p.get("CourseName")));
            row.put("SubjectID", Store.number(p.get("SubjectID")));
            row.put("subjectname", Store.text(p.get("SubjectName")));
            row.put("noofTest", Store.number(p.get("NoOfTest")));
            out.add(row);
        }
        return out.isEmpty() ? List.of(Map.of("Message", "No data found")) : out;
    }

    /** The package host's list of the institute's package ids with exam, course and subject (PackageIdModel rows). */
    static Object packageIds(Call c, Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.where("storePackages", "PartnerId", c.get("PID"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("packageID", Store.number(p.get("PackageID")));
            row.put("eoaPackageId", Store.text(p.get("PackageID")));
            row.put("packageName", Store.text(p.get("Name")));
            row.put("examId", Store.number(p.get("ExamId")));
            row.put("examName", Store.text(p.get("ExamName")));
            row.put("courseId", Store.number(p.get("CourseId")));
            row.put("courseName", Store.text(p.get("CourseName")));
            row.put("subjectID", Store.number(p.get("SubjectID")));
            row.put("subjectName", Store.text(p.get("SubjectName")));
            row.put("isactive", true);
            out.add(row);
        }
        return out.isEmpty() ? List.of(Map.of("Message", "No data found")) : out;
    }

    /**
     * {Status, Message}: 1 and the package put in the student's cart; 0 for a free package, one already bought
     * or an unknown one; "Package is already selected" when it is in the cart already.
     */
    static Object addToCart(Call c, Store s) {
        String student = c.get("StudentId");
        Map<String, Object> p = s.find("storePackages", "PackageID", c.get("PackageId"), "PartnerId", c.get("partnerid"));
        if (p == null || s.find("students", "StudentID", student) == null) {
            return ProfileEndpoints.status(0, "No such package.");
        }
        if (Store.flag(p.get("IsFree")) || "1".equals(c.get("IsFree"))) {
            return ProfileEndpoints.status(0, "A free package can't be added to the cart.");
        }
        if (bought(s, student, p.get("PackageID"))) {
            return ProfileEndpoints.status(0, "You have already bought this package.");
        }
        if (s.find("cart", "StudentID", student, "PackageID", p.get("PackageID")) != null) {
            return ProfileEndpoints.status(0, "Package is already selected");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("StudentID", student);
        row.put("PackageID", Store.text(p.get("PackageID")));
        row.put("AddedAt", s.now());
        s.table("cart").add(row);
        return ProfileEndpoints.status(1, "Package added to your cart.");
    }

    /** The student's cart as Cartlist_Bean rows (PackageID, Name, Description, Price, DiscountInPercent, File). */
    static Object cart(Call c, Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : s.where("cart", "StudentID", c.get("StudentId"))) {
            Map<String, Object> p = s.find("storePackages", "PackageID", item.get("PackageID"), "PartnerId", c.get("partnerid"));
            if (p != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("PackageID", Store.number(p.get("PackageID")));
                row.put("Name", Store.text(p.get("Name")));
                row.put("Description", Store.text(p.get("Description")));
                row.put("Price", ProfileEndpoints.parseAmount(Store.text(p.get("Price"))));
                row.put("DiscountInPercent", ProfileEndpoints.parseAmount(Store.text(p.get("DiscountInPercent"))));
                row.put("File", Store.text(p.get("Image")));
                out.add(row);
            }
        }
        return out;
    }

    /** {Status, Message}: 1 when the package was in the student's cart and is taken out; 0 otherwise. */
    static Object removeFromCart(Call c, Store s) {
        Map<String, Object> item = s.find("cart", "StudentID", c.get("StudentId"), "PackageID", c.get("PackageId"));
        if (item == null) {
            return ProfileEndpoints.status(0, "This package is not in your cart.");
        }
        s.table("cart").remove(item);
        return ProfileEndpoints.status(1, "Package removed from your cart.");
    }

    /**
     * {Status, Message, OrderID, Merchant_Key, Salt}: 1 and a new order when each package of PackageId (comma
     * separated) is the institute's and not yet bought, the email is given, and NettAmount is what they cost
     * after discounts; 0 otherwise. An order of free packages (NettAmount 0) assigns them at once; any other
     * waits for its payment (afterPayment).
     */
    static Object generateOrder(Call c, Store s) {
        String student = c.get("StudentId");
        if (s.find("students", "StudentID", student) == null || c.get("emailid").isEmpty()) {
            return ProfileEndpoints.status(0, "A student with an email id is needed to buy.");
        }
        double total = 0;
        List<String> ids = new ArrayList<>();
        for (String id : c.get("PackageId").split(",")) {
            Map<String, Object> p = s.find("storePackages", "PackageID", id.trim(), "PartnerId", c.get("partnerId"));
            if (p == null || bought(s, student, id.trim())) {
                return ProfileEndpoints.status(0, "This package can't be bought.");
            }
            ids.add(id.trim());
            total += payable(p);
        }
        double amount = ProfileEndpoints.parseAmount(c.get("NettAmount"));
        if (Math.abs(amount - total) > 0.01) {
            return ProfileEndpoints.status(0, "The amount does not match the order.");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("StudentID", student);
        order.put("PackageIds", String.join(",", ids));
        order.put("Amount", amount);
        order.put("EmailId", c.get("emailid"));
        order.put("ProductInfo", c.get("productinfo"));
        order.put("Status", amount > 0 ? "Initiated" : "Free");
        order.put("CreatedAt", s.now());
        Map<String, Object> out = payuOrder(s, "orders", c.get("partnerId"), order);
        if (amount <= 0 && order.containsKey("OrderID")) {
            assign(s, order); // nothing to pay (the app asks PayU for nothing): the order is the enrolment
        }
        return out;
    }

    /** Adds the order to the table with the next OrderID and answers it with the institute's PayU key and salt. */
    static Map<String, Object> payuOrder(Store s, String table, String partner, Map<String, Object> order) {
        Map<String, Object> merchant = s.find("payuMerchants", "PartnerId", partner);
        if (merchant == null) {
            return ProfileEndpoints.status(0, "Online payment is not set up for this institute.");
        }
        s.add(table, "OrderID", order);
        order.put("Merchant_Key", Store.text(merchant.get("Merchant_Key")));
        order.put("Salt", Store.text(merchant.get("Salt")));
        Map<String, Object> out = ProfileEndpoints.status(1, "Order created.");
        out.put("OrderID", Store.text(order.get("OrderID")));
        out.put("Merchant_Key", order.get("Merchant_Key"));
        out.put("Salt", order.get("Salt"));
        return out;
    }

    /**
     * {Status, Message}: for the student's initiated order, status "S" with the order's amount marks it paid,
     * assigns its packages to the student and takes them out of the cart (1); anything else marks it failed
     * (0). An unknown or closed order answers 0.
     */
    static Object afterPayment(Call c, Store s) {
        Map<String, Object> order = s.find("orders", "OrderID", c.get("orderNo"), "StudentID", c.get("StudentId"));
        if (order == null || !"Initiated".equals(Store.text(order.get("Status")))) {
            return ProfileEndpoints.status(0, "No such open order.");
        }
        order.put("RefId", c.get("refId"));
        order.put("PaymentSource", c.get("pgMeTrnRefNo"));
        order.put("Mode", c.get("payerVA"));
        if (!"S".equals(c.get("status")) || Math.abs(ProfileEndpoints.parseAmount(c.get("txnAmount"))
                - ProfileEndpoints.parseAmount(Store.text(order.get("Amount")))) > 0.01) {
            order.put("Status", "Failed");
            return ProfileEndpoints.status(0, "Payment failed. The package is not bought.");
        }
        order.put("Status", "Paid");
        assign(s, order);
        return ProfileEndpoints.status(1, "Payment successful. Your package is ready under My Package.");
    }

    /** Assigns the order's packages to its student and takes them out of the student's cart. */
    static void assign(Store s, Map<String, Object> order) {
        String student = Store.text(order.get("StudentID"));
        for (String id : Store.text(order.get("PackageIds")).split(",")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("StudentID", student);
            row.put("packageID", id);
            row.put("OrderID", Store.text(order.get("OrderID")));
            s.table("studentPackages").add(row);
            s.table("cart").removeIf(r -> Store.text(r.get("StudentID")).equals(student) && Store.text(r.get("PackageID")).equals(id));
        }
    }

    /**
     * The institute's packages of PackageType (all when it is empty) as MyOrderlist_Bean rows, IsBuy set for the
     * student's; [{Message: "Data Not available"}] when none.
     */
    static Object packagesForAndroid(Call c, Store s) {
        String student = c.get("StudentId"), type = c.get("PackageType");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.where("storePackages", "PartnerId", c.get("partnerid"))) {
            if (type.isEmpty() || type.equalsIgnoreCase(Store.text(p.get("PackageType")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("PackageID", Store.number(p.get("PackageID")));
                row.put("Name", Store.text(p.get("Name")));
                row.put("Description", Store.text(p.get("Description")));
                row.put("Price", ProfileEndpoints.parseAmount(Store.text(p.get("Price"))));
                row.put("Discount", ProfileEndpoints.parseAmount(Store.text(p.get("DiscountInPercent"))));
                row.put("File", Store.text(p.get("Image")));
                row.put("IsBuy", bought(s, student, p.get("PackageID")));
                out.add(row);
            }
        }
        return out.isEmpty() ? List.of(Map.of("Message", "Data Not available")) : out;
    }
}
