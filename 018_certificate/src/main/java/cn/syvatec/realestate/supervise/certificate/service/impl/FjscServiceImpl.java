/*
 * Stores and reads the file attached to a project, keyed by proid, by handing parameter maps to
 * FjscMapper. The application-form and collection-form variants use the same two mapper update
 * statements. The collection variants add a dqjd key set to "lq", and that extra key is the only
 * thing that tells the two calls apart. The read methods delegate directly to the mapper.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.supervise.certificate.dao.FjscMapper;
import cn.syvatec.realestate.supervise.certificate.service.FjscService;

import com.google.common.collect.Maps;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FjscServiceImpl implements FjscService {

    @Autowired
    private FjscMapper fjscMapper;

    @Override
    public void updateSqbBlob(byte[] file, String proid) {
        // The keys "file" and "proid" must match the parameter names of updateZsXmSqbBlob. A null
        // file is passed through as is, and BackToUpTask relies on that to clear the stored file.
        Map<String, Object> param = Maps.newHashMap();
        param.put("file", file);
        param.put("proid", proid);
        fjscMapper.updateZsXmSqbBlob(param);
    }

    @Override
    public void updateSqbWjlx(String wjlx, String proid) {
        Map<String, Object> param = Maps.newHashMap();
        // The file type goes under the key "sqblx", not "wjlx", so the mapper statement must read
        // that name.
        param.put("sqblx", wjlx);
        param.put("proid", proid);
        fjscMapper.updateSqbWjlx(param);
    }

    @Override
    public Object getXmSqbBlob(String proid) {
        return fjscMapper.getXmSqbBlob(proid);
    }

    @Override
    public String getXmSqbFileName(String proid) {
        return fjscMapper.getXmSqbFileName(proid);
    }

    @Override
    public String getXmLqFileName(String proid) {
        return fjscMapper.getXmLqbFileName(proid);
    }

    @Override
    public Object getXmLqbBlob(String proid) {
        return fjscMapper.getXmLqbBlob(proid);
    }

    @Override
    public void updateLqbBlob(byte[] file, String proid) {
        Map<String, Object> param = Maps.newHashMap();
        param.put("file", file);
        param.put("proid", proid);
        // Same statement as updateSqbBlob; this key is the only difference.
        param.put("dqjd","lq");
        fjscMapper.updateZsXmSqbBlob(param);
    }

    @Override
    public void updateLqbWjlx(String wjlx, String proid) {
        Map<String, Object> param = Maps.newHashMap();
        param.put("sqblx", wjlx);
        param.put("proid", proid);
        param.put("dqjd","lq");
        fjscMapper.updateSqbWjlx(param);
    }
}
