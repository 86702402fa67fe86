/*
 * Four JSON endpoints under /api/v2 each bind the request body to one of four record types and
 * pass it with its own id to the shared EntityMapper.saveOrUpdate. Each one answers with a
 * RespEntity serialized by fastjson. The handlers share no state except the injected mapper, and
 * all follow one pattern: code "0000" with its message from Constant on success, and code "3007"
 * with the exception message on any failure.
 */
package cn.syvatec.realestate.supervise.platform.web.v2;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.platform.model.v2.JgJzcxsjbd;
import cn.syvatec.realestate.supervise.platform.model.v2.JgJzcxsjbdjl;
import cn.syvatec.realestate.supervise.platform.model.v2.JgQxzlsjbd;
import cn.syvatec.realestate.supervise.platform.model.v2.JgQxzlsjbdjl;
import cn.syvatec.realestate.supervise.platform.model.v2.RespEntity;

import com.alibaba.fastjson.JSON;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description 数据补录接口
 */
@Controller
@RequestMapping(value = "/api/v2")
public class JgQxzlsjbdController {
    /**
     * Receives the full stack trace of any save failure before the error response is built.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private EntityMapper entityMapper;

    /**
     * @Description 保存或更新 JgQxzlsjbd 补录数据
     * @Param jgQxzlsjbd
     * @Return java.lang.String
     */
    @ResponseBody
    @RequestMapping(value = "saveJgQxzlsjbd")
    public String saveJgQxzlsjbd(@RequestBody JgQxzlsjbd jgQxzlsjbd) {
        try {
            // The body's own getId() is the key handed to saveOrUpdate, passed as given; the
            // endpoint does no lookup or check of its own before this call.
            entityMapper.saveOrUpdate(jgQxzlsjbd,jgQxzlsjbd.getId());
            // The payload slot is null, so callers get only a status code and message, never the
            // saved entity.
            RespEntity respEntity = new RespEntity("0000", Constant.getMsg("0000"),null);
            return JSON.toJSONString(respEntity);
        }catch (Exception e){
            // Catching Exception turns any mapper failure into a normal string response rather
            // than an HTTP error, so callers must read the code field to detect failure.
            logger.error(e.getMessage(), e);
            return JSON.toJSONString(new RespEntity(String.valueOf(3007), e.getMessage(),null));
        }
    }

    /**
     * @Description 保存或更新 JgQxzlsjbdjl 补录记录
     * @Param jgQxzlsjbdjl
     * @Return java.lang.String
     */
    @ResponseBody
    @RequestMapping(value = "saveJgQxzlsjbdjl")
    public String saveJgQxzlsjbdjl(@RequestBody JgQxzlsjbdjl jgQxzlsjbdjl) {
        try {
            // Same flow as saveJgQxzlsjbd, keyed by this record's getId().
            entityMapper.saveOrUpdate(jgQxzlsjbdjl,jgQxzlsjbdjl.getId());
            RespEntity respEntity = new RespEntity("0000", Constant.getMsg("0000"),null);
            return JSON.toJSONString(respEntity);
        }catch (Exception e){
            logger.error(e.getMessage(), e);
            return JSON.toJSONString(new RespEntity(String.valueOf(3007), e.getMessage(),null));
        }
    }

    /**
     * @Description 保存或更新 JgJzcxsjbd 补录数据
     * @Param jgJzcxsjbd
     * @Return java.lang.String
     */
    @ResponseBody
    @RequestMapping(value = "saveJzcxsjbd")
    public String saveJzcxsjbd(@RequestBody JgJzcxsjbd jgJzcxsjbd) {
        try {
            // Same flow as saveJgQxzlsjbd, keyed by this record's getId().
            entityMapper.saveOrUpdate(jgJzcxsjbd,jgJzcxsjbd.getId());
            RespEntity respEntity = new RespEntity("0000", Constant.getMsg("0000"),null);
            return JSON.toJSONString(respEntity);
        }catch (Exception e){
            logger.error(e.getMessage(), e);
            return JSON.toJSONString(new RespEntity(String.valueOf(3007), e.getMessage(),null));
        }
    }

    /**
     * @Description 保存或更新 JgJzcxsjbdjl 补录记录
     * @Param jgJzcxsjbdjl
     * @Return java.lang.String
     */
    @ResponseBody
    @RequestMapping(value = "saveJzcxsjbdjl")
    public String saveJzcxsjbdjl(@RequestBody JgJzcxsjbdjl jgJzcxsjbdjl) {
        try {
            // Same flow as saveJgQxzlsjbd, keyed by this record's getId().
            entityMapper.saveOrUpdate(jgJzcxsjbdjl,jgJzcxsjbdjl.getId());
            RespEntity respEntity = new RespEntity("0000", Constant.getMsg("0000"),null);
            return JSON.toJSONString(respEntity);
        }catch (Exception e){
            logger.error(e.getMessage(), e);
            return JSON.toJSONString(new RespEntity(String.valueOf(3007), e.getMessage(),null));
        }
    }
}
