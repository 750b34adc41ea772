/*
 * Holds an order record close to OrderDetailBean, but its monetary fields finalfees, totalOrder,
 * serviceCharge and discountAmount are Doubles, each null until assigned, alongside the zhifu and
 * tempOrderFlag ints. Its account wrapper names the nested profile userId1 rather than userId as
 * in the other order beans. Code written against one access path therefore does not compile
 * against the other.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;

public class OrderSucceBean implements Serializable {

    public int id;
    public UserId userId;
    public String libcode;
    public String arInfo;
    /**
     * Double here rather than the String used in MyOrderBean and OrderDetailBean; unboxing it
     * while null throws NullPointerException.
     */
    public Double finalfees;
    public String WXCD_Save_Flag;
    public String uuid;
    public String paperId;
    public String WXCD_orderID;
    public String transStatus;
    public int doctype;
    public String submitTime;
    public int del;
    public int processStatus;
    public String docDb;//馆藏分类，
    public String docTitle;//文献名
    public String docAuthor;//作者
    public String bookTitle;//期刊名称
    public String issue;//期
    public String volumeNo;//卷号
    public String startingPage;//开始页码
    public String terminationPage;//结束页码
    public String ISBN_ISSN; //刊号，相当于ISBN_ISSN
    /**
     * An int that reads 0 when unset; nothing here ties it to the fee fields.
     */
    public int zhifu;//是否需要支付
    public int tempOrderFlag;
    /**
     * Each total is stored independently, and finalfees is not computed from totalOrder,
     * serviceCharge or discountAmount, so a caller changing one has to update the others itself.
     */
    public Double totalOrder;//总计费用
    public Double serviceCharge;//服务费
    public Double discountAmount;//优惠费用

    public class UserId implements Serializable {
        public int id;
        public String userName;
        //用户balance
        public Double balance;
        public String submitTime;
        public String password;
        public String tel;
        public String email;
        public int del;
        /**
         * Named userId1, unlike the userId field that holds the profile in the other order beans.
         */
        public UserId1 userId1;

        public class UserId1 implements Serializable {
            public int id;
            public String uuid;
            public String email;
            public String userName;
            public String realName;
            public String nickname;
            public String telephone;
            public String imiCode;
            public String personImgUrl;
            public int binddoc;
            public int type;
            public String introduce;
            public int hasAddJournal;
            public String address1;
            public int del;
        }
    }
}
