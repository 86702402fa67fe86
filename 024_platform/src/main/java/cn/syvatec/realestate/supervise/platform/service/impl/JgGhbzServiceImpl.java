/*
 * Serves planning-parcel statistics and row listings from JgGhbzMapper. The count methods merge
 * two mapper result maps into one. getGhbzData fetches a page of rows and collects their distinct
 * YWH values into the caller's map. It then loads the right-holder and obligor rows for those
 * values, decrypts each comma-separated name and writes the joined names back into each row as QLR
 * and YWR. getData runs the same join and decryption on a row list the caller supplies. When
 * NMG_ENCRYPT_YW_SM4 is set, a connection is opened before the join and closed in finally.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.JgGhbzMapper;
import cn.syvatec.realestate.supervise.platform.service.JgGhbzService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 规划编宗服务实现类
 * </p>
 *
 */
@Service
public class JgGhbzServiceImpl implements JgGhbzService {
    @Autowired
    private JgGhbzMapper jgGhbzMapper;

    @Override
    public Map<String, Object> countGhbzData(Map<String, Object> map) {
        // Average keys go in first, so any key also present in countData takes the countData
        // value.
        Map<String, Object> result = new HashMap<>(3);
        Map<String, Object> countAvg = jgGhbzMapper.getCountAvg(map);
        Map<String, Object> countData = jgGhbzMapper.getCountGhbzData(map);

        result.putAll(countAvg);
        result.putAll(countData);
        return result;
    }

    /**
     * Same merge as countGhbzData, but it uses the Nm mapper queries.
     */
    @Override
    public Map<String, Object> countGhbzDataNm(Map<String, Object> map) {
        Map<String, Object> result = new HashMap<>(3);
        Map<String, Object> countAvg = jgGhbzMapper.getCountAvgNm(map);
        Map<String, Object> countData = jgGhbzMapper.getCountGhbzDataNm(map);

        result.putAll(countAvg);
        result.putAll(countData);
        return result;
    }

    @Override
    public List<Map<String, Object>> getGhbzData(Map<String, Object> map) {
        List<Map<String, Object>> result = new ArrayList<>();

        List<Map<String, Object>> queryList = jgGhbzMapper.getGhbzDataByPage(map);
        //遍历queryList取出ywh的值并收集为集合
        List<String> ywhList = new ArrayList<>();

        // Collects each YWH once, in first-seen order; for example, rows with YWH "A", "A", "B"
        // give ["A", "B"].
        for(Map<String,Object> data : queryList){
            if (!ywhList.contains(data.get("YWH"))){
                ywhList.add(data.get("YWH").toString());
            }
        }
        // Writes into the caller's map so that getQlr and getYwr receive the YWH list; the caller
        // sees the added "ywhList" key afterward.
        map.put("ywhList",ywhList);
        List<Map<String, Object>> qlrList = jgGhbzMapper.getQlr(map);
        List<Map<String, Object>> ywrList = jgGhbzMapper.getYwr(map);
        try {
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                // 内蒙接口加密
                NmYwSm4DecryptUtil.getConnect();
            }
            // Each row is compared with every QLR and YWR row; if several share a YWH, the last
            // match overwrites the earlier value.
            for (Map<String, Object> data : queryList) {
                for (Map<String, Object> qlr : qlrList) {
                    // data.get("YWH") is dereferenced, so every page row needs a non-null YWH.
                    if (data.get("YWH").equals(qlr.get("YWH"))) {
                        String qrlmc = qlr.get("QLR") == null ? "" : qlr.get("QLR").toString();
                        // Each comma-separated token is decrypted on its own and followed by a
                        // comma; for example, two tokens give "n1,n2," before trimming. A null QLR
                        // becomes "" and still goes through split and decrypt.
                        String[] name = qrlmc.split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < name.length; i++) {
                            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                // 内蒙接口加密
                                String qlrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                sb.append(qlrmc + ',');
                            } else {
                                String qlrmc = AESDecryptUtil.decrypt(name[i]);
                                sb.append(qlrmc + ',');
                            }
                        }
                        // split always returns at least one element, so sb ends with a comma and
                        // this drops exactly that one character.
                        String qlrmcs = sb.substring(0, sb.length() - 1);
                        data.put("QLR", qlrmcs);
                    }
                }
                for (Map<String, Object> ywr : ywrList) {
                    if (data.get("YWH").equals(ywr.get("YWH"))) {
                        String ywrmc = ywr.get("YWR") == null ? "" : ywr.get("YWR").toString();
                        // A blank or null YWR is stored as is (null becomes "") without
                        // decryption, unlike QLR, which is always decrypted.
                        if (StringUtils.isNotBlank(ywrmc)) {
                            String[] name = ywrmc.split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++) {
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    // 内蒙接口加密
                                    String qlrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                    sb.append(qlrmc + ',');
                                } else {
                                    String qlrmc = AESDecryptUtil.decrypt(name[i]);
                                    sb.append(qlrmc + ',');
                                }
                            }
                            String ywrmcs = sb.substring(0, sb.length() - 1);
                            data.put("YWR", ywrmcs);
                        } else {
                            data.put("YWR", ywrmc);
                        }
                    }
                }
                // A row is added only after both lookups. If an exception ends the loop, it is
                // rethrown to the caller.
                result.add(data);
            }
        }catch (Exception e){
            // Wraps any failure, including checked exceptions from decrypt, in a RuntimeException;
            // the rows built so far are not returned.
            throw new RuntimeException(e);
        } finally {
            // Runs after success or failure, closing the connection opened before the loop.
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                // 内蒙接口加密
                NmYwSm4DecryptUtil.getClose();
            }
        }
        return result;
    }

    @Override
    public List<Map<String, Object>> getData(Map<String, Object> map,List<Map<String, Object>> queryList) {
        // Same QLR/YWR join and decryption as getGhbzData, but over a caller-supplied queryList.
        // The map goes to getQlr and getYwr as given, with no ywhList added here.
        List<Map<String, Object>> result = new ArrayList<>();
        List<Map<String, Object>> qlrList = jgGhbzMapper.getQlr(map);
        List<Map<String, Object>> ywrList = jgGhbzMapper.getYwr(map);
        try {
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                // 内蒙接口加密
                NmYwSm4DecryptUtil.getConnect();
            }
            // The rows of queryList are changed in place, and the same objects are put in the
            // result.
            for (Map<String, Object> data : queryList) {
                for (Map<String, Object> qlr : qlrList) {
                    if (data.get("YWH").equals(qlr.get("YWH"))) {
                        String qrlmc = qlr.get("QLR") == null ? "" : qlr.get("QLR").toString();
                        String[] name = qrlmc.split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < name.length; i++) {
                            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                // 内蒙接口加密
                                String qlrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                sb.append(qlrmc + ',');
                            } else {
                                String qlrmc = AESDecryptUtil.decrypt(name[i]);
                                sb.append(qlrmc + ',');
                            }
                        }
                        String qlrmcs = sb.substring(0, sb.length() - 1);
                        data.put("QLR", qlrmcs);
                    }
                }
                for (Map<String, Object> ywr : ywrList) {
                    if (data.get("YWH").equals(ywr.get("YWH"))) {
                        String ywrmc = ywr.get("YWR") == null ? "" : ywr.get("YWR").toString();
                        if (StringUtils.isNotBlank(ywrmc)) {
                            String[] name = ywrmc.split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++) {
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    // 内蒙接口加密
                                    String qlrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                    sb.append(qlrmc + ',');
                                } else {
                                    String qlrmc = AESDecryptUtil.decrypt(name[i]);
                                    sb.append(qlrmc + ',');
                                }
                            }
                            String ywrmcs = sb.substring(0, sb.length() - 1);
                            data.put("YWR", ywrmcs);
                        } else {
                            data.put("YWR", ywrmc);
                        }
                    }
                }
                result.add(data);
            }
        }catch (Exception e){
            throw new RuntimeException(e);
        } finally {
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                // 内蒙接口加密
                NmYwSm4DecryptUtil.getClose();
            }
        }
        return result;
    }
}
