/*
 * Serves three paged searches under /ycbdcdy, for units, certificates and proofs. Each one turns
 * optional filter strings into a map and runs one named statement through Repo.selectPaging. A
 * filter is added only when characters remain after all whitespace is removed. Some values are
 * stored with whitespace stripped and others exactly as received, and some request names are
 * stored under different map keys, so the statement sees the key names rather than the request
 * names.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description: 异常不动产单元信息查询接口
 */
@Controller
@RequestMapping(value = "/ycbdcdy")
public class YcBdcdyController {

    /**
     * Shared executor for the three statements; the statement id string selects the query and the
     * Pageable supplies page and size.
     */
    @Autowired
    private Repo repository;

    @ResponseBody
    @RequestMapping("getYcBdcdyPagesJson")
    public Object getbdcdyPages(Pageable pageable, String bdcdyh, String bdclx, String qhdm, String zl, String qlrmc, String qlrzjh, String xzzt) {
        System.out.println(qlrzjh);
        // The capacity of 5 is only a starting size; the HashMap grows when more of the seven
        // filters are present.
        Map map = new HashMap<>(5);
        // 不动产单元号
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))) {
            map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        }
        // 不动产类型
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdclx))) {
            map.put("bdclx", StringUtils.deleteWhitespace(bdclx));
        }
        // 区划代码
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(qhdm))) {
            // Only the test strips whitespace here; the stored qhdm keeps the caller's spacing, as
            // do qlrzjh and xzzt below.
            map.put("qhdm", qhdm);
        }
        // 坐落
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))) {
            map.put("zl", StringUtils.deleteWhitespace(zl));
        }
        // 权利人名称
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(qlrmc))) {
            map.put("qlrmc", StringUtils.deleteWhitespace(qlrmc));
        }
        // 权利人证件号
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(qlrzjh))) {
            map.put("qlrzjh", qlrzjh);
        }
        // 限制状态
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(xzzt))) {
            map.put("xzzt", xzzt);
        }
        return repository.selectPaging("getYcBdcdyByPage", map, pageable);
    }

    //异常不动产权证信息查询
    @ResponseBody
    @RequestMapping("getYcBdcdyzsPagesJson")
    public Object getYcBdcdyzsPagesJson(Pageable pageable, String bdcdyh, String bdcqzh, String zl, String xzzt, String yjxzq, String qszt, String ycqlrmc, String ycqrlZjh) {
        // Takes the area as yjxzq and the holder fields as ycqlrmc and ycqrlZjh, but stores them
        // under qhdm, qlrmc and qlrzjh.
        Map map = new HashMap<>(5);
        // 不动产单元号
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))) {
            map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        }
        // 不动产权证号
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcqzh))) {
            map.put("bdcqzh", StringUtils.deleteWhitespace(bdcqzh));
        }
        // 不动产权证号
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcqzh))) {
            map.put("bdclx", StringUtils.deleteWhitespace(bdcqzh));
        }
        // 坐落
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))) {
            map.put("zl", StringUtils.deleteWhitespace(zl));
        }
        // 限制状态
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(xzzt))) {
            // xzzt, yjxzq, qszt and ycqrlZjh are stored as received; only the names, the numbers
            // and the location are stripped.
            map.put("xzzt", xzzt);
        }
        // 区划代码
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(yjxzq))) {
            map.put("qhdm", yjxzq);
        }
        // 权属状态
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(qszt))) {
            map.put("qszt", qszt);
        }
        // 权利人名称
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(ycqlrmc))) {
            map.put("qlrmc", StringUtils.deleteWhitespace(ycqlrmc));
        }
        // 权利人证件号
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(ycqrlZjh))) {
            map.put("qlrzjh", ycqrlZjh);
        }
        return repository.selectPaging("getYcBdcdyzsByPage", map, pageable);
    }

    //异常不动产证明信息查询
    @ResponseBody
    @RequestMapping("getYcBdcdyzmPagesJson")
    public Object getYcBdcdyzmPagesJson(Pageable pageable, String bdcdyh, String bdcqzh, String yjxzq,
                                        String zl, String qszt,String qlrmc, String qlrzjh, String ywrmc, String ywrzjh) {
        // The proof search reuses the bdcqzh parameter for the proof number and adds obligor name
        // and ID filters.
        Map map = new HashMap<>(5);
        // 不动产单元号
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))) {
            map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        }
        // 不动产证明号
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcqzh))) {
            map.put("bdcqzh", StringUtils.deleteWhitespace(bdcqzh));
        }
        // 坐落
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))) {
            map.put("zl", StringUtils.deleteWhitespace(zl));
        }
        // 区划代码
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(yjxzq))) {
            map.put("qhdm", yjxzq);
        }
        // 权属状态
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(qszt))) {
            map.put("qszt", qszt);
        }
        // 权利人名称
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(qlrmc))) {
            map.put("qlrmc", StringUtils.deleteWhitespace(qlrmc));
        }
        // 权利人证件号
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(qlrzjh))) {
            map.put("qlrzjh", qlrzjh);
        }
        // 义务人名称
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(ywrmc))) {
            map.put("ywrmc", StringUtils.deleteWhitespace(ywrmc));
        }
        // 义务人证件号
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(ywrzjh))) {
            // The obligor ID, like the holder ID, is stored unstripped, while the obligor name is
            // stripped.
            map.put("ywrzjh", ywrzjh);
        }
        // Page size and offset come from pageable; an empty map runs the statement with no filter
        // keys.
        return repository.selectPaging("getYcBdcdyzmByPage", map, pageable);
    }

}
