/*
 * Stores business rules through the EntityMapper and lists them through the Repo and a named
 * MyBatis statement. It also fetches data for rules: SQL runs through JdbcTemplate, and URLs are
 * read with a RestTemplate. Both kinds of fetch return a list of maps. Insert fills in a missing
 * id, update requires one, and read and delete look rows up by id.
 */
package cn.syvatec.realestate.rules.core.service.impl;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzYwgzDO;
import cn.syvatec.realestate.common.core.dto.rules.GzYwgzResponseDTO;
import cn.syvatec.realestate.common.core.ex.MissingArgumentException;
import cn.syvatec.realestate.common.core.support.i18n.MessageProvider;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.common.util.UUIDGenerator;
import cn.syvatec.realestate.rules.core.service.BdcGzYwgzService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * 业务规则服务实现
 */
@Service
public class BdcGzYwgzServiceImpl implements BdcGzYwgzService {

    @Autowired
    private EntityMapper entityMapper;

    @Autowired
    private Repo repo;

    @Autowired
    private MessageProvider messageProvider;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private SqlSessionTemplate sqlSessionTemplate;

    /**
     * Created here with default settings rather than taken from the application context.
     */
    private final RestTemplate restTemplate = new RestTemplate();

    @Override
    public BdcGzYwgzDO queryBdcGzYwgzByYwgzid(String ywgzid) {
        // Returns null when no row has this id; the read request after a delete gets an empty
        // body.
        return entityMapper.selectByPrimaryKey(BdcGzYwgzDO.class, ywgzid);
    }

    @Override
    public BdcGzYwgzDO insertBdcGzYwgz(BdcGzYwgzDO bdcGzYwgzDO) {
        if (bdcGzYwgzDO != null) {
            // A ywgzid supplied by the caller is kept, and a blank one gets a new UUID. The same
            // object is returned, so the caller sees the id. A null argument returns null without
            // inserting anything.
            if (StringUtils.isBlank(bdcGzYwgzDO.getYwgzid())) {
                bdcGzYwgzDO.setYwgzid(UUIDGenerator.generate());
            }
            entityMapper.insertSelective(bdcGzYwgzDO);
        }
        return bdcGzYwgzDO;
    }

    @Override
    public Integer updateBdcGzYwgz(BdcGzYwgzDO bdcGzYwgzDO) {
        // Same guard as for exception personnel: a null entity or blank key throws
        // MissingArgumentException, and otherwise the update writes only the non-null fields and
        // returns the affected-row count.
        if (bdcGzYwgzDO != null && StringUtils.isNotBlank(bdcGzYwgzDO.getYwgzid())) {
            return entityMapper.updateByPrimaryKeySelective(bdcGzYwgzDO);
        }
        throw new MissingArgumentException(messageProvider.getMessage("message.noparameter"));
    }

    @Override
    public Integer deleteBdcGzYwgzByYwgzid(String ywgzid) {
        // A blank id returns 0 without throwing. Otherwise the result is the mapper's affected-row
        // count, which is 0 when no row has the id.
        int result = 0;
        if (StringUtils.isNotBlank(ywgzid)) {
            result = entityMapper.deleteByPrimaryKey(BdcGzYwgzDO.class, ywgzid);
        }
        return result;
    }

    @Override
    public Page<GzYwgzResponseDTO> listYwgzByPage(Pageable pageable, Map map) {
        // The named statement does the filtering and paging, using the parameters in the map.
        return repo.selectPaging("listYwgzByPage", map, pageable);
    }

    @Override
    public List<HashMap> listBdcGzywgzMcAndId() {
        // Runs the MyBatis statement of this id with no parameter, so the statement must select
        // every rule.
        return sqlSessionTemplate.selectList("listBdcGzywgzMcAndId");
    }

    @Override
    public List<Map> listMapBySql(String sql) {
        // queryForList returns one map per row, keyed by column label. Copying the rows into a new
        // ArrayList only widens them to the raw Map element type the interface declares.
        return new ArrayList<Map>(jdbcTemplate.queryForList(sql));
    }

    @Override
    public List<Map> listMapBySql(String sql, String... args) {
        // The array is passed whole as the bind values, which fill the ? placeholders in order.
        // For example, "where a = ? and b = ?" with "x" and "y" binds x to a and y to b.
        return new ArrayList<Map>(jdbcTemplate.queryForList(sql, (Object[]) args));
    }

    @Override
    public List<Map> listMapByUrl(String url) {
        List<Map> list = new ArrayList<>();
        // Any failure of the GET request propagates to the caller. A null or blank body returns an
        // empty list.
        String body = restTemplate.getForObject(url, String.class);
        if (StringUtils.isBlank(body)) {
            return list;
        }
        // fastjson's JSONObject is a Map, so parsed objects go into the list directly. In an
        // array, elements that are not objects are skipped, so [{"a":1},2,{"b":3}] gives two maps.
        // A top-level scalar gives an empty list.
        Object json = JSON.parse(body);
        if (json instanceof JSONArray) {
            for (Object o : (JSONArray) json) {
                if (o instanceof JSONObject) {
                    list.add((JSONObject) o);
                }
            }
        } else if (json instanceof JSONObject) {
            list.add((JSONObject) json);
        }
        return list;
    }
}
