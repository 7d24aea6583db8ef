/*
 * Holds one user's profile, region, contact, balance, level and payout account details, with
 * almost every field exposed through a read-only getter. Most values, including money and point
 * amounts, are text. Only is_dai, new_leader and mobile_validated are int, and these read 0 until
 * set.
 */
package com.shopping.mall.lvkang.model.data;

public class GetUserinfoData {
    private String head_pic;
    private String name;
    private String sex;
    private String mobile;
    private String re_code;
    private String re_url;
    /**
     * province, city and district sit beside their _name forms, as in GetAddressesData, so pick
     * the form a screen needs.
     */
    private String province;
    private String city;
    private String district;
    private String province_name;
    private String city_name;
    private String district_name;
    private String address;
    private String zipcode;
    private String qq_number;
    private String weixin;
    /**
     * total, distribution_money and pay_points are text amounts; parse them before adding or
     * comparing.
     */
    private String total;
    private String distribution_money;
    private String pay_points;
    private String newlevel;
    /**
     * is_dai is an int flag that reads 0 when unset, while where_dai and dai_money stay text.
     */
    private int is_dai;
    private String where_dai;
    private String dai_money;
    /**
     * The dou_ fields and xiao_dou_total are separate text amounts; nothing here keeps them
     * consistent with each other.
     */
    private String dou_money;
    private String dou_total;
    private String dou_zhuan;
    private String xiao_dou_total;
    /**
     * new_leader is an int, so to callers an unset value and a real 0 look the same.
     */
    private int new_leader;
    private String health_bag;
    private String bonus_sum;
    private String team_award;
    private String user_money;
    /**
     * bank_name, bank_account, bank_address, bname, weixin_account and the alipay_ fields are
     * independent text values, and any of them can be null while the others are set.
     */
    private String bank_name;
    private String bank_account;
    private String bank_address;
    private String bname;
    private String weixin_account;
    private String alipay_account;
    private String alipay_name;
    private String level_name;
    /**
     * rebate_d_money and distribut_money are distinct from distribution_money above, so read the
     * exact getter a screen needs.
     */
    private String rebate_d_money;
    private String distribut_money;
    /**
     * mobile_validated is written here only through setMobile_validated; as an int, it is 0 before
     * that call.
     */
    private int mobile_validated;

    public String getHead_pic() {
        return head_pic;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRe_code() {
        return re_code;
    }

    public String getRe_url() {
        return re_url;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getAddress() {
        return address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getQq_number() {
        return qq_number;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getTotal() {
        return total;
    }

    public String getDistribution_money() {
        return distribution_money;
    }

    public String getPay_points() {
        return pay_points;
    }

    public String getNewlevel() {
        return newlevel;
    }

    public int getIs_dai() {
        return is_dai;
    }

    public String getWhere_dai() {
        return where_dai;
    }

    public String getDai_money() {
        return dai_money;
    }

    public String getDou_money() {
        return dou_money;
    }

    public String getDou_total() {
        return dou_total;
    }

    public String getDou_zhuan() {
        return dou_zhuan;
    }

    public String getXiao_dou_total() {
        return xiao_dou_total;
    }

    public int getNew_leader() {
        return new_leader;
    }

    public String getHealth_bag() {
        return health_bag;
    }

    public String getBonus_sum() {
        return bonus_sum;
    }

    public String getTeam_award() {
        return team_award;
    }

    public String getUser_money() {
        return user_money;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getBank_address() {
        return bank_address;
    }

    public String getBname() {
        return bname;
    }

    public String getWeixin_account() {
        return weixin_account;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getRebate_d_money() {
        return rebate_d_money;
    }

    public String getDistribut_money() {
        return distribut_money;
    }

    public void setMobile_validated(int mobile_validated) {
        this.mobile_validated = mobile_validated;
    }
}
