/*
 * Writes seven kinds of history records one at a time, each from its own entity. Every method
 * returns the row count MyBatis reports for its merge statement, not the merged record itself.
 */
package cn.syvatec.realestate.supervise.server.dao.mapper;

import cn.syvatec.realestate.supervise.entity.BaHC;
import cn.syvatec.realestate.supervise.entity.BaHGzw;
import cn.syvatec.realestate.supervise.entity.BaHH;
import cn.syvatec.realestate.supervise.entity.BaHLjz;
import cn.syvatec.realestate.supervise.entity.BaHZdjbxx;
import cn.syvatec.realestate.supervise.entity.BaHZhjbxx;
import cn.syvatec.realestate.supervise.entity.BaHZrz;

/**
 * 产权档案迁移批量导入到数据库
 */
public interface SaveHistoryMaterialInfoMapper {


    int mergeIntoBaHZdjbxx(BaHZdjbxx baHZdjbxx);

    int mergeIntoBaHZhjbxx(BaHZhjbxx baHZhjbxx);

    int mergeIntoBaHC(BaHC baHC);

    int mergeIntoBaHH(BaHH baHH);

    int mergeIntoBaHLjz(BaHLjz baHLjz);

    int mergeIntoBaHZrz(BaHZrz baHZrz);

    int mergeIntoBaHGzw(BaHGzw baHGzw);

}
