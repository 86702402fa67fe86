package cn.syvatec.realestate.config.core.mapper;

import cn.syvatec.realestate.common.core.vo.config.ui.BdcYzhVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * 证书印制号（SQL 在 mapper/config/BdcXtZsyzhMapper.xml）
 */
@Mapper
public interface BdcXtZsyzhMapper {

    /**
     * 指定区间内已存在的印制号数量
     */
    int countYzh(BdcYzhVO bdcYzhVO);

    /**
     * 使用该印制号的证书所属项目的受理编号
     */
    List<String> listBdcXmSlbhByZsyzh(String yzhid);
}
