/*
 * Holds a nested response tree as plain mutable beans that only store and return references. The
 * outer object holds one Sqxx and seven lists of Qlxx. Each Qlxx holds one list of Bdcxx and five
 * lists of Qlr, so data is read top-down from the outer object, through a Qlxx, to its property
 * and party entries. Every leaf value is a String, including amounts, areas, shares and times, so
 * whoever fills or reads the tree must parse and check them. No field is initialised, so any
 * member never set reads back as null, and the setters can be called in any order.
 */
package cn.syvatec.realestate.domain.init.entity.znspBjxx;

import java.util.List;

/**
 * The seven List<Qlxx> fields all use the same element type, and Qlxx has no field that records
 * which list holds it. The builder of this response fixes an entry's category only by choosing
 * which setter receives the list. Moving an entry from one list to another changes its category
 * without any other edit, and the compiler cannot catch a misplaced entry.
 */
public class ZnshBjxxResponse {

    /**
     * @Description 申请信息
     */
    private Sqxx sqxx;

    /**
     * @Description 产权信息
     */
    private List<Qlxx> cqxx;

    /**
     * @Description 预告产权信息
     */
    private List<Qlxx> ygcqxx;

    /**
     * @Description 预告抵押信息
     */
    private List<Qlxx> ygdyaxx;

    /**
     * @Description 抵押权信息
     */
    private List<Qlxx> dyaqxx;


    /**
     * @Description 抵押权注销信息
     */
    private List<Qlxx> dyaqzxxx;


    /**
     * @Description 公积金贷款抵押信息
     */
    private List<Qlxx> gjjdyaqxx;

    /**
     * Returns null until setSqxx has been called. Unlike the other members, there is exactly one
     * Sqxx per response rather than a list.
     */
    public Sqxx getSqxx() {
        return sqxx;
    }

    /**
     * Stores the passed reference as is, so later changes made to that Sqxx through another
     * reference also show up here. Passing null clears the member again.
     */
    public void setSqxx(Sqxx sqxx) {
        this.sqxx = sqxx;
    }

    /**
     * Returns the stored list object itself, so adding to or removing from the result changes this
     * response. The result is null, not an empty list, when the list was never set, so a caller
     * that loops over it must check for null first.
     */
    public List<Qlxx> getCqxx() {
        return cqxx;
    }

    /**
     * Keeps the caller's list reference rather than building a new list. If the same list is
     * passed to setCqxx and also to another setter such as setYgcqxx, both getters return one
     * object, and an edit through either shows in both categories.
     */
    public void setCqxx(List<Qlxx> cqxx) {
        this.cqxx = cqxx;
    }

    public List<Qlxx> getYgcqxx() {
        return ygcqxx;
    }

    public void setYgcqxx(List<Qlxx> ygcqxx) {
        this.ygcqxx = ygcqxx;
    }

    /**
     * Follows the same rules as the other list getters: it returns the live list, and null until
     * set.
     */
    public List<Qlxx> getYgdyaxx() {
        return ygdyaxx;
    }

    public void setYgdyaxx(List<Qlxx> ygdyaxx) {
        this.ygdyaxx = ygdyaxx;
    }

    public List<Qlxx> getDyaqxx() {
        return dyaqxx;
    }

    public void setDyaqxx(List<Qlxx> dyaqxx) {
        this.dyaqxx = dyaqxx;
    }

    /**
     * The getter names getDyaqxx and getDyaqzxxx differ only by the inner zx. Both return
     * List<Qlxx>, so a mix-up between them compiles and runs without any error.
     */
    public List<Qlxx> getDyaqzxxx() {
        return dyaqzxxx;
    }

    public void setDyaqzxxx(List<Qlxx> dyaqzxxx) {
        this.dyaqzxxx = dyaqzxxx;
    }

    /**
     * This is the last of the seven fixed categories. Adding a category means adding a field and a
     * getter/setter pair here, because the set of lists cannot grow at runtime.
     */
    public List<Qlxx> getGjjdyaqxx() {
        return gjjdyaqxx;
    }

    public void setGjjdyaqxx(List<Qlxx> gjjdyaqxx) {
        this.gjjdyaqxx = gjjdyaqxx;
    }

    /**
     * The only branch of the tree with no list members: six String fields, one instance per
     * response. It is a static nested class, so it can be created with new ZnshBjxxResponse.Sqxx()
     * without an outer instance and then attached through setSqxx.
     */
    public static class Sqxx {

        /**
         * @Description 受理编号
         */
        private String slbh;

        /**
         * @Description 受理人
         */
        private String slr;

        /**
         * @Description 受理时间
         */
        private String slsj;

        /**
         * @Description 申请类型名称
         */
        private String sqlxmc;

        /**
         * @Description 申请原因
         */
        private String sqyy;

        /**
         * @Description 坐落
         */
        private String zl;

        /**
         * Returns the raw string. This class checks neither its format nor its uniqueness across
         * responses.
         */
        public String getSlbh() {
            return slbh;
        }

        public void setSlbh(String slbh) {
            this.slbh = slbh;
        }

        public String getSlr() {
            return slr;
        }

        public void setSlr(String slr) {
            this.slr = slr;
        }

        /**
         * The time is held as text with no enforced format. String order matches time order only
         * when every value uses one fixed-width pattern. For example, "10:05" sorts before "9:05"
         * because '1' is less than '9'.
         */
        public String getSlsj() {
            return slsj;
        }

        public void setSlsj(String slsj) {
            this.slsj = slsj;
        }

        public String getSqlxmc() {
            return sqlxmc;
        }

        public void setSqlxmc(String sqlxmc) {
            this.sqlxmc = sqlxmc;
        }

        public String getSqyy() {
            return sqyy;
        }

        public void setSqyy(String sqyy) {
            this.sqyy = sqyy;
        }

        /**
         * Bdcxx has its own field with the same name. Nothing here copies one into the other or
         * keeps the two equal.
         */
        public String getZl() {
            return zl;
        }

        public void setZl(String zl) {
            this.zl = zl;
        }
    }

    /**
     * Combines ten scalar strings with six separately stored lists: one of Bdcxx and five of Qlr.
     * One instance can therefore hold several Bdcxx entries and several parties per role. The same
     * type backs all seven outer lists, and nothing here requires any particular field to be set,
     * so an instance may leave any of them null.
     */
    public static class Qlxx {

        /**
         * @Description 权利人共有方式名称
         */
        private String qlrgyfsmc;

        /**
         * @Description 义务人共有方式名称
         */
        private String ywrgyfsmc;

        /**
         * @Description 权利类型名称
         */
        private String qllxmc;

        /**
         * @Description 权利性质名称
         */
        private String qlxzmc;

        /**
         * @Description 不动产类型名称
         */
        private String bdclxmc;

        /**
         * @Description 登记原因名称
         */
        private String djyymc;

        /**
         * @Description 原产权证号
         */
        private String ycqzh;

        /**
         * @Description 交易合同号
         */
        private String jyhth;

        /**
         * @Description 附记
         */
        private String fj;

        /**
         * @Description 备注
         */
        private String bz;

        /**
         * @Description 不动产信息
         */
        private List<ZnshBjxxResponse.Bdcxx> bdcxx;

        /**
         * @Description 权利人列表
         */
        private List<ZnshBjxxResponse.Qlr> qlrList;

        /**
         * @Description 义务人列表
         */
        private List<ZnshBjxxResponse.Qlr> ywrList;

        /**
         * @Description 抵押权人列表
         */
        private List<ZnshBjxxResponse.Qlr> dyqrList;

        /**
         * @Description 抵押人列表
         */
        private List<ZnshBjxxResponse.Qlr> dyrList;

        /**
         * @Description 借款人列表
         */
        private List<ZnshBjxxResponse.Qlr> jkrList;

        /**
         * This string sits on the Qlxx, not on each Qlr, so there is one value per Qlxx no matter
         * how many entries qlrList holds.
         */
        public String getQlrgyfsmc() {
            return qlrgyfsmc;
        }

        public void setQlrgyfsmc(String qlrgyfsmc) {
            this.qlrgyfsmc = qlrgyfsmc;
        }

        /**
         * Like qlrgyfsmc, there is one value per Qlxx, shared by however many Qlr entries ywrList
         * contains.
         */
        public String getYwrgyfsmc() {
            return ywrgyfsmc;
        }

        public void setYwrgyfsmc(String ywrgyfsmc) {
            this.ywrgyfsmc = ywrgyfsmc;
        }

        public String getQllxmc() {
            return qllxmc;
        }

        public void setQllxmc(String qllxmc) {
            this.qllxmc = qllxmc;
        }

        public String getQlxzmc() {
            return qlxzmc;
        }

        public void setQlxzmc(String qlxzmc) {
            this.qlxzmc = qlxzmc;
        }

        public String getBdclxmc() {
            return bdclxmc;
        }

        public void setBdclxmc(String bdclxmc) {
            this.bdclxmc = bdclxmc;
        }

        public String getDjyymc() {
            return djyymc;
        }

        public void setDjyymc(String djyymc) {
            this.djyymc = djyymc;
        }

        /**
         * A Qlxx with several Bdcxx entries still carries only one ycqzh and one jyhth. Any value
         * that must differ per entry has to live in Bdcxx instead, which has its own htbh.
         */
        public String getYcqzh() {
            return ycqzh;
        }

        public void setYcqzh(String ycqzh) {
            this.ycqzh = ycqzh;
        }

        public String getJyhth() {
            return jyhth;
        }

        public void setJyhth(String jyhth) {
            this.jyhth = jyhth;
        }

        public String getFj() {
            return fj;
        }

        public void setFj(String fj) {
            this.fj = fj;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        /**
         * Returns the live list. Inside this class, ZnshBjxxResponse.Bdcxx and plain Bdcxx name
         * the same type, so renaming or moving the nested class means updating the qualified
         * spelling used in these signatures.
         */
        public List<ZnshBjxxResponse.Bdcxx> getBdcxx() {
            return bdcxx;
        }

        public void setBdcxx(List<ZnshBjxxResponse.Bdcxx> bdcxx) {
            this.bdcxx = bdcxx;
        }

        /**
         * All five party lists take the same Qlr type, and a Qlr has no field for its role. The
         * role is decided only by which of these five getters returns the entry.
         */
        public List<ZnshBjxxResponse.Qlr> getQlrList() {
            return qlrList;
        }

        public void setQlrList(List<ZnshBjxxResponse.Qlr> qlrList) {
            this.qlrList = qlrList;
        }

        public List<ZnshBjxxResponse.Qlr> getYwrList() {
            return ywrList;
        }

        public void setYwrList(List<ZnshBjxxResponse.Qlr> ywrList) {
            this.ywrList = ywrList;
        }

        /**
         * dyqrList and dyrList differ by a single letter and share the element type Qlr. Swapping
         * the two in calling code compiles and runs without any complaint.
         */
        public List<ZnshBjxxResponse.Qlr> getDyqrList() {
            return dyqrList;
        }

        public void setDyqrList(List<ZnshBjxxResponse.Qlr> dyqrList) {
            this.dyqrList = dyqrList;
        }

        public List<ZnshBjxxResponse.Qlr> getDyrList() {
            return dyrList;
        }

        public void setDyrList(List<ZnshBjxxResponse.Qlr> dyrList) {
            this.dyrList = dyrList;
        }

        /**
         * This is the last of the five role lists. Like the others, it is null rather than empty
         * when never set.
         */
        public List<ZnshBjxxResponse.Qlr> getJkrList() {
            return jkrList;
        }

        public void setJkrList(List<ZnshBjxxResponse.Qlr> jkrList) {
            this.jkrList = jkrList;
        }
    }

    /**
     * A leaf of the tree with 61 String fields and no nested lists. Numeric, time and yes/no-style
     * values are all kept as text, so "120.5" and "120.50" are different strings even though they
     * parse to equal numbers. Any comparison or arithmetic needs an explicit parse by the caller.
     */
    public static class Bdcxx {

        /**
         * @Description 不动产单元号
         */
        private String bdcdyh;

        /**
         * @Description 坐落
         */
        private String zl;

        /**
         * @Description 房屋类型名称
         */
        private String fwlxmc;

        /**
         * @Description 房屋性质名称
         */
        private String fwxzmc;

        /**
         * @Description 房屋结构名称
         */
        private String fwjgmc;

        /**
         * @Description 交易价格
         */
        private String jyjg;

        /**
         * @Description 规划用途名称
         */
        private String ghytmc;

        /**
         * @Description 总层数
         */
        private String zcs;

        /**
         * @Description 所在层
         */
        private String scz;

        /**
         * @Description 物理所在层
         */
        private String wlszc;

        /**
         * @Description 所在名义层
         */
        private String szmyc;

        /**
         * @Description 幢号
         */
        private String zh;

        /**
         * @Description 建筑面积
         */
        private String jzmj;

        /**
         * @Description 套内建筑面积
         */
        private String tnjzmj;

        /**
         * @Description 分摊建筑面积
         */
        private String ftjzmj;

        /**
         * @Description 竣工时间
         */
        private String jgsj;

        /**
         * @Description 土地使用权人
         */
        private String tdsyqr;

        /**
         * @Description 土地使用权年限
         */
        private String tdsyqx;

        /**
         * @Description 土地使用权起始时间
         */
        private String tdsyqssj;

        /**
         * @Description 土地使用权结束时间
         */
        private String tdsyjssj;

        /**
         * @Description 土地使用权2起始时间
         */
        private String tdsyqqssj2;

        /**
         * @Description 土地使用权2结束时间
         */
        private String tdsyqjssj2;

        /**
         * @Description 土地使用权3起始时间
         */
        private String tdsyqqssj3;

        /**
         * @Description 土地使用权3结束时间
         */
        private String tdsyqjssj3;

        /**
         * @Description 土地使用权面积
         */
        private String tdsyqmj;

        /**
         * @Description 分摊土地面积
         */
        private String fttdmj;

        /**
         * @Description 独用土地面积
         */
        private String dytdmj;

        /**
         * @Description 宗地宗海面积
         */
        private String zdzhmj;

        /**
         * @Description 宗地用途
         */
        private String zdzhyt;

        /**
         * @Description 宗地用途名称
         */
        private String zdzhytmc;

        /**
         * @Description 宗地用途2
         */
        private String zdzhyt2;

        /**
         * @Description 宗地用途2名称
         */
        private String zdzhyt2mc;

        /**
         * @Description 宗地用途3
         */
        private String zdzhyt3;

        /**
         * @Description 宗地用途3名称
         */
        private String zdzhyt3mc;

        /**
         * @Description 取得价格
         */
        private String qdjg;

        /**
         * @Description 交易金额
         */
        private String jyje;

        /**
         * @Description 抵押方式名称
         */
        private String dyfsmc;

        /**
         * @Description 担保范围
         */
        private String dbfw;

        /**
         * @Description 抵押范围
         */
        private String dyfw;

        /**
         * @Description 抵押顺位
         */
        private String dysw;

        /**
         * @Description 合同编号
         */
        private String htbh;

        /**
         * @Description 债务履行起始时间
         */
        private String zwlxqssj;

        /**
         * @Description 债务履行结束时间
         */
        private String zwlxjssj;

        /**
         * @Description 禁止转让
         */
        private String jzzr;

        /**
         * @Description 是否存在限制设立居住权
         */
        private String sfczxzsljzq;

        /**
         * @Description 房屋评估价格
         */
        private String fwpgjg;

        /**
         * @Description 土地评估价格
         */
        private String tdpgjg;

        /**
         * @Description 房屋抵押价格
         */
        private String fwdyjg;

        /**
         * @Description 土地抵押价格
         */
        private String tddyjg;

        /**
         * @Description 土地抵押面积
         */
        private String tddymj;

        /**
         * @Description 房屋抵押面积
         */
        private String fwdymj;

        /**
         * @Description 是否共同担保
         */
        private String sfgtdb;

        /**
         * @Description 土地抵押面积合计
         */
        private String tddymjsum;

        /**
         * @Description 房屋抵押面积合计
         */
        private String fwdymjsum;

        /**
         * @Description 在建建筑物坐落
         */
        private String zjjzwzl;

        /**
         * @Description 在建建筑物抵押范围
         */
        private String zjjzwdyfw;

        /**
         * @Description 贷款方式
         */
        private String dkfsmc;

        /**
         * @Description 最高债权确定事实
         */
        private String zgzqqdss;

        /**
         * @Description 最高债权确定额
         */
        private String zgzqqdse;

        /**
         * @Description 最高债权额
         */
        private String zgzqe;

        /**
         * @Description 被担保主债权数额
         */
        private String bdbzzqse;

        public String getBdcdyh() {
            return bdcdyh;
        }

        public void setBdcdyh(String bdcdyh) {
            this.bdcdyh = bdcdyh;
        }

        public String getZl() {
            return zl;
        }

        public void setZl(String zl) {
            this.zl = zl;
        }

        public String getFwlxmc() {
            return fwlxmc;
        }

        public void setFwlxmc(String fwlxmc) {
            this.fwlxmc = fwlxmc;
        }

        public String getFwxzmc() {
            return fwxzmc;
        }

        public void setFwxzmc(String fwxzmc) {
            this.fwxzmc = fwxzmc;
        }

        public String getFwjgmc() {
            return fwjgmc;
        }

        public void setFwjgmc(String fwjgmc) {
            this.fwjgmc = fwjgmc;
        }

        /**
         * Prices are plain strings with no format rule. new BigDecimal("1200000") parses, while
         * new BigDecimal("1,200,000") throws NumberFormatException, so the code filling and
         * reading these fields must agree on one notation.
         */
        public String getJyjg() {
            return jyjg;
        }

        public void setJyjg(String jyjg) {
            this.jyjg = jyjg;
        }

        public String getGhytmc() {
            return ghytmc;
        }

        public void setGhytmc(String ghytmc) {
            this.ghytmc = ghytmc;
        }

        /**
         * zcs, scz, wlszc and szmyc are four independent strings. Nothing orders or cross-checks
         * them, and as text "10" compares less than "9".
         */
        public String getZcs() {
            return zcs;
        }

        public void setZcs(String zcs) {
            this.zcs = zcs;
        }

        public String getScz() {
            return scz;
        }

        public void setScz(String scz) {
            this.scz = scz;
        }

        public String getWlszc() {
            return wlszc;
        }

        public void setWlszc(String wlszc) {
            this.wlszc = wlszc;
        }

        public String getSzmyc() {
            return szmyc;
        }

        public void setSzmyc(String szmyc) {
            this.szmyc = szmyc;
        }

        public String getZh() {
            return zh;
        }

        public void setZh(String zh) {
            this.zh = zh;
        }

        /**
         * jzmj, tnjzmj and ftjzmj are stored independently. No sum is computed or checked between
         * them, so each must be set on its own.
         */
        public String getJzmj() {
            return jzmj;
        }

        public void setJzmj(String jzmj) {
            this.jzmj = jzmj;
        }

        public String getTnjzmj() {
            return tnjzmj;
        }

        public void setTnjzmj(String tnjzmj) {
            this.tnjzmj = tnjzmj;
        }

        public String getFtjzmj() {
            return ftjzmj;
        }

        public void setFtjzmj(String ftjzmj) {
            this.ftjzmj = ftjzmj;
        }

        public String getJgsj() {
            return jgsj;
        }

        public void setJgsj(String jgsj) {
            this.jgsj = jgsj;
        }

        public String getTdsyqr() {
            return tdsyqr;
        }

        public void setTdsyqr(String tdsyqr) {
            this.tdsyqr = tdsyqr;
        }

        public String getTdsyqx() {
            return tdsyqx;
        }

        public void setTdsyqx(String tdsyqx) {
            this.tdsyqx = tdsyqx;
        }

        /**
         * The first period pair is named tdsyqssj and tdsyjssj. The later slots use the tdsyqqssjN
         * and tdsyqjssjN pattern. Accessor names follow each field name exactly, so code that
         * builds accessor names from one pattern will miss the first pair.
         */
        public String getTdsyqssj() {
            return tdsyqssj;
        }

        public void setTdsyqssj(String tdsyqssj) {
            this.tdsyqssj = tdsyqssj;
        }

        public String getTdsyjssj() {
            return tdsyjssj;
        }

        public void setTdsyjssj(String tdsyjssj) {
            this.tdsyjssj = tdsyjssj;
        }

        /**
         * The second and third periods are fixed slots, not a list. Unused slots stay null, and a
         * fourth period would need new fields and accessors.
         */
        public String getTdsyqqssj2() {
            return tdsyqqssj2;
        }

        public void setTdsyqqssj2(String tdsyqqssj2) {
            this.tdsyqqssj2 = tdsyqqssj2;
        }

        public String getTdsyqjssj2() {
            return tdsyqjssj2;
        }

        public void setTdsyqjssj2(String tdsyqjssj2) {
            this.tdsyqjssj2 = tdsyqjssj2;
        }

        public String getTdsyqqssj3() {
            return tdsyqqssj3;
        }

        public void setTdsyqqssj3(String tdsyqqssj3) {
            this.tdsyqqssj3 = tdsyqqssj3;
        }

        public String getTdsyqjssj3() {
            return tdsyqjssj3;
        }

        public void setTdsyqjssj3(String tdsyqjssj3) {
            this.tdsyqjssj3 = tdsyqjssj3;
        }

        public String getTdsyqmj() {
            return tdsyqmj;
        }

        public void setTdsyqmj(String tdsyqmj) {
            this.tdsyqmj = tdsyqmj;
        }

        public String getFttdmj() {
            return fttdmj;
        }

        public void setFttdmj(String fttdmj) {
            this.fttdmj = fttdmj;
        }

        public String getDytdmj() {
            return dytdmj;
        }

        public void setDytdmj(String dytdmj) {
            this.dytdmj = dytdmj;
        }

        public String getZdzhmj() {
            return zdzhmj;
        }

        public void setZdzhmj(String zdzhmj) {
            this.zdzhmj = zdzhmj;
        }

        /**
         * zdzhyt and zdzhytmc are written by separate setters. Nothing keeps the two strings of a
         * slot consistent, and the same holds for the slot 2 and slot 3 pairs.
         */
        public String getZdzhyt() {
            return zdzhyt;
        }

        public void setZdzhyt(String zdzhyt) {
            this.zdzhyt = zdzhyt;
        }

        public String getZdzhytmc() {
            return zdzhytmc;
        }

        public void setZdzhytmc(String zdzhytmc) {
            this.zdzhytmc = zdzhytmc;
        }

        public String getZdzhyt2() {
            return zdzhyt2;
        }

        public void setZdzhyt2(String zdzhyt2) {
            this.zdzhyt2 = zdzhyt2;
        }

        public String getZdzhyt2mc() {
            return zdzhyt2mc;
        }

        public void setZdzhyt2mc(String zdzhyt2mc) {
            this.zdzhyt2mc = zdzhyt2mc;
        }

        public String getZdzhyt3() {
            return zdzhyt3;
        }

        public void setZdzhyt3(String zdzhyt3) {
            this.zdzhyt3 = zdzhyt3;
        }

        public String getZdzhyt3mc() {
            return zdzhyt3mc;
        }

        public void setZdzhyt3mc(String zdzhyt3mc) {
            this.zdzhyt3mc = zdzhyt3mc;
        }

        public String getQdjg() {
            return qdjg;
        }

        public void setQdjg(String qdjg) {
            this.qdjg = qdjg;
        }

        public String getJyje() {
            return jyje;
        }

        public void setJyje(String jyje) {
            this.jyje = jyje;
        }

        public String getDyfsmc() {
            return dyfsmc;
        }

        public void setDyfsmc(String dyfsmc) {
            this.dyfsmc = dyfsmc;
        }

        public String getDbfw() {
            return dbfw;
        }

        public void setDbfw(String dbfw) {
            this.dbfw = dbfw;
        }

        public String getDyfw() {
            return dyfw;
        }

        public void setDyfw(String dyfw) {
            this.dyfw = dyfw;
        }

        public String getDysw() {
            return dysw;
        }

        public void setDysw(String dysw) {
            this.dysw = dysw;
        }

        public String getHtbh() {
            return htbh;
        }

        public void setHtbh(String htbh) {
            this.htbh = htbh;
        }

        public String getZwlxqssj() {
            return zwlxqssj;
        }

        public void setZwlxqssj(String zwlxqssj) {
            this.zwlxqssj = zwlxqssj;
        }

        public String getZwlxjssj() {
            return zwlxjssj;
        }

        public void setZwlxjssj(String zwlxjssj) {
            this.zwlxjssj = zwlxjssj;
        }

        /**
         * jzzr, like sfczxzsljzq and sfgtdb, is a free-form String rather than a boolean. The type
         * does not limit it to two values, and no encoding for them is fixed here.
         */
        public String getJzzr() {
            return jzzr;
        }

        public void setJzzr(String jzzr) {
            this.jzzr = jzzr;
        }

        public String getSfczxzsljzq() {
            return sfczxzsljzq;
        }

        public void setSfczxzsljzq(String sfczxzsljzq) {
            this.sfczxzsljzq = sfczxzsljzq;
        }

        public String getFwpgjg() {
            return fwpgjg;
        }

        public void setFwpgjg(String fwpgjg) {
            this.fwpgjg = fwpgjg;
        }

        public String getTdpgjg() {
            return tdpgjg;
        }

        public void setTdpgjg(String tdpgjg) {
            this.tdpgjg = tdpgjg;
        }

        public String getFwdyjg() {
            return fwdyjg;
        }

        public void setFwdyjg(String fwdyjg) {
            this.fwdyjg = fwdyjg;
        }

        public String getTddyjg() {
            return tddyjg;
        }

        public void setTddyjg(String tddyjg) {
            this.tddyjg = tddyjg;
        }

        public String getTddymj() {
            return tddymj;
        }

        public void setTddymj(String tddymj) {
            this.tddymj = tddymj;
        }

        public String getFwdymj() {
            return fwdymj;
        }

        public void setFwdymj(String fwdymj) {
            this.fwdymj = fwdymj;
        }

        public String getSfgtdb() {
            return sfgtdb;
        }

        public void setSfgtdb(String sfgtdb) {
            this.sfgtdb = sfgtdb;
        }

        /**
         * tddymjsum and fwdymjsum are stored as given, not computed from tddymj and fwdymj on this
         * or any other Bdcxx. For example, two entries holding "50" and "30" carry "80" only if
         * whoever fills them sets it, and the fields drift apart if one is edited without the
         * other.
         */
        public String getTddymjsum() {
            return tddymjsum;
        }

        public void setTddymjsum(String tddymjsum) {
            this.tddymjsum = tddymjsum;
        }

        public String getFwdymjsum() {
            return fwdymjsum;
        }

        public void setFwdymjsum(String fwdymjsum) {
            this.fwdymjsum = fwdymjsum;
        }

        public String getZjjzwzl() {
            return zjjzwzl;
        }

        public void setZjjzwzl(String zjjzwzl) {
            this.zjjzwzl = zjjzwzl;
        }

        public String getZjjzwdyfw() {
            return zjjzwdyfw;
        }

        public void setZjjzwdyfw(String zjjzwdyfw) {
            this.zjjzwdyfw = zjjzwdyfw;
        }

        public String getDkfsmc() {
            return dkfsmc;
        }

        public void setDkfsmc(String dkfsmc) {
            this.dkfsmc = dkfsmc;
        }

        public String getZgzqqdss() {
            return zgzqqdss;
        }

        public void setZgzqqdss(String zgzqqdss) {
            this.zgzqqdss = zgzqqdss;
        }

        /**
         * zgzqqdse, zgzqe and bdbzzqse are independent strings, and no relation between them is
         * checked here.
         */
        public String getZgzqqdse() {
            return zgzqqdse;
        }

        public void setZgzqqdse(String zgzqqdse) {
            this.zgzqqdse = zgzqqdse;
        }

        public String getZgzqe() {
            return zgzqe;
        }

        public void setZgzqe(String zgzqe) {
            this.zgzqe = zgzqe;
        }

        public String getBdbzzqse() {
            return bdbzzqse;
        }

        public void setBdbzzqse(String bdbzzqse) {
            this.bdbzzqse = bdbzzqse;
        }
    }

    /**
     * Holds 14 strings: three groups of four that share the prefixes qlr, fr and dlr, plus qlbl
     * and qlrlxmc. The same class is used for every role list, so an entry in ywrList or jkrList
     * still stores its name in qlrmc and reads it through getQlrmc.
     */
    public static class Qlr {

        /**
         * @Description 权利人名称
         */
        private String qlrmc;

        /**
         * @Description 权利人证件种类名称
         */
        private String qlrzjzlmc;

        /**
         * @Description 权利人证件号
         */
        private String qlrzjh;

        /**
         * @Description 权利人联系电话
         */
        private String qlrlxdh;

        /**
         * @Description 法人名称
         */
        private String frmc;

        /**
         * @Description 法人证件种类名称
         */
        private String frzjzlmc;

        /**
         * @Description 法人证件号
         */
        private String frzjh;

        /**
         * @Description 法人联系电话
         */
        private String frlxdh;

        /**
         * @Description 代理人名称
         */
        private String dlrmc;

        /**
         * @Description 代理人证件种类名称
         */
        private String dlrzjzlmc;

        /**
         * @Description 代理人证件号
         */
        private String dlrzjh;

        /**
         * @Description 代理人联系电话
         */
        private String dlrlxdh;

        /**
         * @Description 权利比例
         */
        private String qlbl;

        /**
         * @Description 权利人类型名称
         */
        private String qlrlxmc;

        public String getQlrmc() {
            return qlrmc;
        }

        public void setQlrmc(String qlrmc) {
            this.qlrmc = qlrmc;
        }

        public String getQlrzjzlmc() {
            return qlrzjzlmc;
        }

        public void setQlrzjzlmc(String qlrzjzlmc) {
            this.qlrzjzlmc = qlrzjzlmc;
        }

        public String getQlrzjh() {
            return qlrzjh;
        }

        public void setQlrzjh(String qlrzjh) {
            this.qlrzjh = qlrzjh;
        }

        public String getQlrlxdh() {
            return qlrlxdh;
        }

        public void setQlrlxdh(String qlrlxdh) {
            this.qlrlxdh = qlrlxdh;
        }

        public String getFrmc() {
            return frmc;
        }

        public void setFrmc(String frmc) {
            this.frmc = frmc;
        }

        public String getFrzjzlmc() {
            return frzjzlmc;
        }

        public void setFrzjzlmc(String frzjzlmc) {
            this.frzjzlmc = frzjzlmc;
        }

        public String getFrzjh() {
            return frzjh;
        }

        public void setFrzjh(String frzjh) {
            this.frzjh = frzjh;
        }

        public String getFrlxdh() {
            return frlxdh;
        }

        public void setFrlxdh(String frlxdh) {
            this.frlxdh = frlxdh;
        }

        public String getDlrmc() {
            return dlrmc;
        }

        public void setDlrmc(String dlrmc) {
            this.dlrmc = dlrmc;
        }

        public String getDlrzjzlmc() {
            return dlrzjzlmc;
        }

        public void setDlrzjzlmc(String dlrzjzlmc) {
            this.dlrzjzlmc = dlrzjzlmc;
        }

        public String getDlrzjh() {
            return dlrzjh;
        }

        public void setDlrzjh(String dlrzjh) {
            this.dlrzjh = dlrzjh;
        }

        public String getDlrlxdh() {
            return dlrlxdh;
        }

        public void setDlrlxdh(String dlrlxdh) {
            this.dlrlxdh = dlrlxdh;
        }

        /**
         * The share is kept as text with no format. "50%" and "0.5" are both accepted, and nothing
         * checks that the shares in one list add up to a whole.
         */
        public String getQlbl() {
            return qlbl;
        }

        public void setQlbl(String qlbl) {
            this.qlbl = qlbl;
        }

        /**
         * This is the last field of the tree. Like every other member, it reads as null until its
         * setter is called.
         */
        public String getQlrlxmc() {
            return qlrlxmc;
        }

        public void setQlrlxmc(String qlrlxmc) {
            this.qlrlxmc = qlrlxmc;
        }
    }

}
