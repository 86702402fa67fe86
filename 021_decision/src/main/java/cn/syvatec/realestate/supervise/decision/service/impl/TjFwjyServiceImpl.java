/*
 * Computes monthly house-transaction figures for a city, the whole province or a warning district.
 * Raw totals (amount, transaction count, floor area) come from TjFwjyMapper as strings, and
 * averages and month-over-month percentages are derived from them. Each derived method first
 * fetches its totals through wrapper methods that turn a null or blank result into "". It divides
 * only when every string it needs is non-blank, and returns "" otherwise. The month-over-month
 * methods query a second time with a parameter map for the previous month, built by getLastMonth
 * from "djsj", and copy across only "djsj" and "yjxzq".
 */
package cn.syvatec.realestate.supervise.decision.service.impl;

import cn.syvatec.realestate.supervise.decision.dao.TjFwjyMapper;
import cn.syvatec.realestate.supervise.decision.service.TjFwjyService;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TjFwjyServiceImpl implements TjFwjyService {
    /**
     * Shared by every query method; this class holds no other state.
     */
    @Autowired
    private TjFwjyMapper tjFwjyMapper;

    /*
    * @desc 返回上月的时间
    * */
    public String getLastMonth(String djsj){
        // djsj must have at least six characters, the year in the first four and the month in the
        // next two. A shorter value throws StringIndexOutOfBoundsException, and non-digits throw
        // NumberFormatException. Anything after the sixth character is ignored.
        String year = djsj.substring(0,4);
        String month = djsj.substring(4,6);
        if(month.substring(0,1).equals("0")){
            month = month.substring(1,2);
        }
        int a = Integer.parseInt(year);
        int b = Integer.parseInt(month);
        // January wraps into December of the year before, so "202401" becomes a=2023, b=12 and the
        // result is "202312".
        if(b==1){
            a = a - 1;
            b = 12;
        }else{
            b = b -1;
        }
        String last_month ;
        // Pads the month back to two digits: "202403" gives b=2 and then "02", returning "202402",
        // while "202411" gives "202410".
        if (b<10){
            last_month = "0"+b;
        }else{
            last_month = b +"";
        }
        String m = Integer.toString(a);
        return m.concat(last_month);
    }

    /*
    * @desc 根据djsj拿到上一年的日期，并由远及近排列
    * */
    public List<String> getLastYear(String djsj){
        List<String> list =new ArrayList<>();
        // Each month is added before stepping back, so the list holds the given month and the
        // eleven before it. For "202403" the loop collects "202403" down to "202304", and the
        // reverse below turns that into "202304" … "202403".
        for (int i = 0;i<12;i++){
            list.add(djsj);
            String lastMouth = getLastMonth(djsj);
            djsj= lastMouth;
        }
        //本来获取的上月的日期为由近及远，需要将顺序翻转
        Collections.reverse(list);
        return list;
    }

    /*
    * @desc 获取两个数的环比百分比
    * */
    public String getHBPercent(String now,String lastMonth){
        Double d;
        // A blank lastMonth returns "0.00%" instead of a ratio. Otherwise the result is (now −
        // last) / last, so now "120" against last "100" gives 0.2. now is parsed without a blank
        // check and must be numeric.
        if ((null!= lastMonth&& StringUtils.isNotBlank(lastMonth))){
            d= (Double.parseDouble(now)-Double.parseDouble(lastMonth))/Double.parseDouble(lastMonth);
        }else{
            d=0.0;
        }

        // The percent pattern multiplies by 100 and keeps two decimals, so 0.2 is formatted as
        // "20.00%".
        return new DecimalFormat("0.00%").format(d);
    }


    /**
     * 获取某城市的交易总额
     *
     * @param map
     * @return
     */
    @Override
    public String getJyzhByCity(Map<String, String> map) {
        // Turns a null or blank mapper result into "" so callers can check every total with a
        // single isNotBlank.
        String str = "";
        String jyzh = tjFwjyMapper.getJyzeFromFwjyByCity(map);
        if(StringUtils.isNotBlank(jyzh)){
            str = jyzh;
        }
        return str;
    }

    /**
     * 获取某城市的交易数量
     *
     * @param map
     * @return
     */
    @Override
    public String getJyslByCity(Map<String, String> map) {
        // Same normalization as getJyzhByCity, applied to the transaction-count query.
        String str = "";
        String djsl = tjFwjyMapper.getDjslFromFwjyByCity(map);
        if(StringUtils.isNotBlank(djsl)){
            str = djsl;
        }
        return str;
    }

    /**
     * 获取某城市的建面积
     *
     * @param map
     * @return
     */
    @Override
    public String getZmjByCity(Map<String, String> map) {
        // Same normalization, applied to the floor-area query.
        String str = "";
        String zmj = tjFwjyMapper.getZmjFromFwjyByCity(map);
        if(StringUtils.isNotBlank(zmj)){
            str = zmj;
        }
        return str;
    }

    /**
     * 获取某城市的交易均价
     *
     * @param map
     * @return
     */
    @Override
    public String getJyjj(Map<String, String> map){
        String str = "";
        Double jyjj = 0.0;
        String jyzh = getJyzhByCity(map);
        String zmj = getZmjByCity(map);
        // Average price per unit of area is total amount divided by total area, for example
        // "1500000" / "100" giving "15000.00". String.format uses the default locale, which sets
        // the decimal separator.
        if(StringUtils.isNotBlank(jyzh)&&StringUtils.isNotBlank(zmj)){
            jyjj=Double.parseDouble(jyzh)/Double.parseDouble(zmj);
            str=  String.format("%.2f",jyjj);
        }
        return str;
    }

    /**
     * 获取某城市的成交均价
     *
     * @param map
     * @return
     */
    @Override
    public String getFcjyjj(Map<String, String> map) {
        String str = "";
        Double fcjyjj = 0.0;
        String jyzh = getJyzhByCity(map);
        String djsl = getJyslByCity(map);
        // Average price per transaction is total amount divided by count, for example "3000000" /
        // "2" giving "1500000.00".
        if(StringUtils.isNotBlank(jyzh)&&StringUtils.isNotBlank(djsl)){
            fcjyjj=Double.parseDouble(jyzh)/Double.parseDouble(djsl);
            str=  String.format("%.2f",fcjyjj);
        }
        return str;
    }

    /**
     * 获取某城市的交易量环比
     *
     * @param map
     * @return
     */
    @Override
    public String getJylbh_HB(Map<String, String> map) {
        String str = "";
        String jyzh = getJyzhByCity(map);
        // map must contain "djsj", because getLastMonth dereferences it. The change is measured on
        // the transaction amount from getJyzhByCity, not on the count.
        String lastDjsj = getLastMonth(map.get("djsj"));
        // The previous-month map carries only the date and "yjxzq", so any other filter keys in
        // map are not applied to last month's query.
        Map<String, String> map1 = new HashMap<>(2);
        map1.put("djsj",lastDjsj);
        map1.put("yjxzq",map.get("yjxzq"));
        String lastJyzh = getJyzhByCity(map1);
        if(StringUtils.isNotBlank(jyzh)&&StringUtils.isNotBlank(lastJyzh)){
            str= getHBPercent(jyzh,lastJyzh);
        }
        return str;
    }

    /**
     * 获取某城市的交易价格环比
     *
     * @param map
     * @return
     */
    @Override
    public String getJgbh_HB(Map<String, String> map) {
        Double jyjj=0.0;
        Double lastJyjj=0.0;
        String str="";
        String lastDjsj = getLastMonth(map.get("djsj"));
        Map<String, String> map1 = new HashMap<>(2);
        map1.put("djsj",lastDjsj);
        map1.put("yjxzq",map.get("yjxzq"));
        String jyzh = getJyzhByCity(map);
        String zmj = getZmjByCity(map);
        String lastJyzh = getJyzhByCity(map1);
        String lastZmj = getZmjByCity(map1);
        // All four totals must be present. Unit price is computed for each month and then the
        // relative change is taken: 15000 this month against 12000 last month gives 0.25, or
        // "25.00%".
        if(StringUtils.isNotBlank(jyzh)&&StringUtils.isNotBlank(zmj)&&StringUtils.isNotBlank(lastJyzh)&&StringUtils.isNotBlank(lastZmj)){
            jyjj=Double.parseDouble(jyzh)/Double.parseDouble(zmj);
            lastJyjj=Double.parseDouble(lastJyzh)/Double.parseDouble(lastZmj);
            str=new DecimalFormat("0.00%").format((jyjj-lastJyjj)/lastJyjj);
        }

        return str;
    }

    /**
     * 获取某月的交易面积环比
     *
     * @param map
     * @return
     */
    @Override
    public String getTjmjbh_HB(Map<String, String> map) {
        Double tjmj=0.0;
        Double lastTjmj=0.0;
        String str="";
        String lastDjsj = getLastMonth(map.get("djsj"));
        Map<String, String> map1 = new HashMap<>(2);
        map1.put("djsj",lastDjsj);
        map1.put("yjxzq",map.get("yjxzq"));
        String zmj = getZmjByCity(map);
        String jysl = getJyslByCity(map);
        String lastZmj = getZmjByCity(map1);
        String lastJysl = getJyslByCity(map1);
        // Compares average area per transaction: 9000/100 = 90 this month against 80 last month
        // gives "12.50%".
        if(StringUtils.isNotBlank(jysl)&&StringUtils.isNotBlank(zmj)&&StringUtils.isNotBlank(lastJysl)&&StringUtils.isNotBlank(lastZmj)){
            tjmj=Double.parseDouble(zmj)/Double.parseDouble(jysl);
            lastTjmj=Double.parseDouble(lastZmj)/Double.parseDouble(lastJysl);
            str=new DecimalFormat("0.00%").format((tjmj-lastTjmj)/lastTjmj);
        }

        return str;
    }

    /**
     * 获取热门片区
     *
     * @param map
     * @return
     */
    @Override
    public List<Map<String, String>> getjyhot(Map<String, String> map) {
        // Passes the caller's map straight to the mapper and returns its list unchanged.
        return tjFwjyMapper.getjyhot(map);
    }

    /**
     * 获取全省的交易总额
     *
     * @param map
     * @return
     */
    @Override
    public String getJyzhByProvince(Map<String, String> map) {
        // Province counterpart of getJyzhByCity, using the same blank-to-"" normalization.
        String str = "";
        String jyzh = tjFwjyMapper.getJyzeFromFwjyByProvince(map);
        if(StringUtils.isNotBlank(jyzh)){
            str = jyzh;
        }
        return str;
    }

    /**
     * 获取全省的交易数量
     *
     * @param map
     * @return
     */
    @Override
    public String getJyslByProvince(Map<String, String> map) {
        // Province counterpart of getJyslByCity.
        String str = "";
        String djsl = tjFwjyMapper.getDjslFromFwjyByProvince(map);
        if(StringUtils.isNotBlank(djsl)){
            str = djsl;
        }
        return str;
    }

    /**
     * 获取全省的建面积
     *
     * @param map
     * @return
     */
    @Override
    public String getZmjByProvince(Map<String, String> map) {
        // Province counterpart of getZmjByCity.
        String str = "";
        String zmj = tjFwjyMapper.getZmjFromFwjyByProvince(map);
        if(StringUtils.isNotBlank(zmj)){
            str = zmj;
        }
        return str;
    }

    /**
     * 获取全省的交易均价
     *
     * @param map
     * @return
     */
    @Override
    public String getJyjjByProvince(Map<String, String> map) {
        String str="";
        Double jyjj=0.0;
        String jyzh = getJyzhByProvince(map);
        String zmj = getZmjByProvince(map);
        // Same amount ÷ area formula and "%.2f" formatting as getJyjj, using province totals.
        if(StringUtils.isNotBlank(jyzh)&&StringUtils.isNotBlank(zmj)){
            jyjj=Double.parseDouble(jyzh)/Double.parseDouble(zmj);
            str= String.format("%.2f",jyjj);
        }
        return str;
    }

    /**
     * 获取全省的成交均价
     *
     * @param map
     * @return
     */
    @Override
    public String getFcjyjjByProvince(Map<String, String> map) {
        String str = "";
        Double fcjyjj = 0.0;
        String jyzh = getJyzhByProvince(map);
        String djsl = getJyslByProvince(map);
        // Same amount ÷ count formula as getFcjyjj, using province totals.
        if (StringUtils.isNotBlank(jyzh) && StringUtils.isNotBlank(djsl)) {
            fcjyjj = Double.parseDouble(jyzh) / Double.parseDouble(djsl);
            str = String.format("%.2f",fcjyjj);
        }
        return str;
    }

    /**
     * 获取某月的交易量环比
     *
     * @param map
     * @return
     */
    @Override
    public String getJylbh_HBByProvince(Map<String, String> map) {
        String str = "";
        String jyzh = getJyzhByProvince(map);
        // Follows getJylbh_HB step for step, with province queries for both months.
        String lastDjsj = getLastMonth(map.get("djsj"));
        Map<String, String> map1 = new HashMap<>(2);
        map1.put("djsj",lastDjsj);
        map1.put("yjxzq",map.get("yjxzq"));
        String lastJyzh = getJyzhByProvince(map1);
        if(StringUtils.isNotBlank(jyzh)&&StringUtils.isNotBlank(lastJyzh)){
            str= getHBPercent(jyzh,lastJyzh);
        }
        return str;
    }

    /**
     * 获取某月的交易价格环比
     *
     * @param map
     * @return
     */
    @Override
    public String getJgbh_HBByProvince(Map<String, String> map) {
        Double jyjj=0.0;
        Double lastJyjj=0.0;
        String str="";
        String lastDjsj = getLastMonth(map.get("djsj"));
        Map<String, String> map1 = new HashMap<>(2);
        map1.put("djsj",lastDjsj);
        map1.put("yjxzq",map.get("yjxzq"));
        String jyzh = getJyzhByProvince(map);
        String zmj = getZmjByProvince(map);
        String lastJyzh = getJyzhByProvince(map1);
        String lastZmj = getZmjByProvince(map1);
        // Follows getJgbh_HB, comparing the province unit price for the two months.
        if(StringUtils.isNotBlank(jyzh)&&StringUtils.isNotBlank(zmj)&&StringUtils.isNotBlank(lastJyzh)&&StringUtils.isNotBlank(lastZmj)){
            jyjj=Double.parseDouble(jyzh)/Double.parseDouble(zmj);
            lastJyjj=Double.parseDouble(lastJyzh)/Double.parseDouble(lastZmj);
            str=new DecimalFormat("0.00%").format((jyjj-lastJyjj)/lastJyjj);
        }
        return str;
    }

    /**
     * 获取某月的交易面积环比
     *
     * @param map
     * @return
     */
    @Override
    public String getTjmjbh_HBByProvince(Map<String, String> map) {
        Double tjmj=0.0;
        Double lastTjmj=0.0;
        String str="";
        String lastDjsj = getLastMonth(map.get("djsj"));
        Map<String, String> map1 = new HashMap<>(2);
        map1.put("djsj",lastDjsj);
        map1.put("yjxzq",map.get("yjxzq"));
        String zmj = getZmjByProvince(map);
        String jysl = getJyslByProvince(map);
        String lastZmj = getZmjByProvince(map1);
        String lastJysl = getJyslByProvince(map1);
        // Follows getTjmjbh_HB, comparing the province average area per transaction.
        if(StringUtils.isNotBlank(jysl)&&StringUtils.isNotBlank(zmj)&&StringUtils.isNotBlank(lastJysl)&&StringUtils.isNotBlank(lastZmj)){
            tjmj=Double.parseDouble(zmj)/Double.parseDouble(jysl);
            lastTjmj=Double.parseDouble(lastZmj)/Double.parseDouble(lastJysl);
            str=new DecimalFormat("0.00%").format((tjmj-lastTjmj)/lastTjmj);
        }
        return str;
    }

    /**
     * 获取预警片区的交易总额
     *
     * @param map
     * @return
     */
    @Override
    public String getJyzeFromFwjyByQx(Map<String, String> map) {
        // Same blank-to-"" normalization, applied to the warning-district amount query.
        String str = "";
        String jyzh = tjFwjyMapper.getJyzeFromFwjyByQx(map);
        if(StringUtils.isNotBlank(jyzh)){
            str = jyzh;
        }
        return str;
    }

    /**
     * 获取预警片区的建面积
     *
     * @param map
     * @return
     */
    @Override
    public String getZmjFromFwjyByQx(Map<String, String> map) {
        // Same normalization, applied to the warning-district area query.
        String str = "";
        String zmj = tjFwjyMapper.getZmjFromFwjyByQx(map);
        if(StringUtils.isNotBlank(zmj)){
            str = zmj;
        }
        return str;
    }

    /**
     * 获取预警片区的交易均价
     *
     * @param map
     * @return
     */
    @Override
    public String getJyjjByQx(Map<String, String> map){
        String str = "";
        Double jyjj = 0.0;
        String jyzh = getJyzeFromFwjyByQx(map);
        String zmj = getZmjFromFwjyByQx(map);
        // Same amount ÷ area formula as getJyjj, using the warning-district totals.
        if(StringUtils.isNotBlank(jyzh)&&StringUtils.isNotBlank(zmj)){
            jyjj=Double.parseDouble(jyzh)/Double.parseDouble(zmj);
            str=  String.format("%.2f",jyjj);
        }
        return str;
    }
}
