package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

import java.util.List;

@Data
public class Dj4BdcZscxResultBO {
	/** 产权证编号--CQZH**/
	private String cqzh;
	/** 不动产单元号--BDCDYH**/
	private String bdcdyh;
	/** 坐落--ZL**/
	private String zl;
	/** 查封状态--CFZT**/
	private String cfzt;
	/** 抵押状态--DYZT**/
	private String dyzt;
	/** 权利人信息--QLR**/
	private List<Dj4BdcZscxQlrxxResultBO> qlr;
	/** 证书项目ID--ZSXMID**/
	private String zsxmid;
	/** 不动产单元编号--BDCDYBH**/
	private String bdcdybh;
	/** 证书来源--ZSLY**/
	private String zsly;
	/** 面积--MJ**/
	private String mj;
	/** 行政区划代码--XZQHSZDM**/
	private String xzqhszdm;
	/** 所在层--SZC**/
	private String szc;
	/** 总层数--ZCS**/
	private String zcs;
	/** 登记时间--DJSJ**/
	private String djsj;
	/** 房屋结构--FWJG**/
	private String fwjg;
	/** 房屋结构名称--FWJGMC**/
	private String fwjgmc;
	/** 房屋性质--FWXZ**/
	private String fwxz;
	/** 房屋性质名称--FWXZMC**/
	private String fwxzmc;
	/** 房屋类型--FWLX**/
	private String fwlx;
	/** 房屋类型名称--FWLXMC**/
	private String fwlxmc;
	/** 规划用途--GHYT**/
	private String ghyt;
	/** 规划用途名称--GHYTMC**/
	private String ghytmc;
	/** 竣工时间--JGSJ**/
	private String jgsj;
	/** 附记--FJ**/
	private String fj;
	/** 关联土地证信息--GLTDZXX**/
	private List<Dj4BdcZscxTdzxxResultBO> gltdzxx;
	/** 房间号--FJH**/
	private String fjh;
	/** 幢号--DH**/
	private String dh;
	/** 登记原因--DJYY**/
	private String djyy;
	/** 套内面积--TNMJ**/
	private String tnmj;
	/** 土地使用权面积--TDSYQMJ**/
	private String tdsyqmj;
	/** 不动产类型代码--BDCLXDM**/
	private String bdclxdm;
	/** 不动产类型名称--BDCLXMC**/
	private String bdclxmc;
	/** 实际层--SJC**/
	private String sjc;
	/** 单元号--DYH**/
	private String dyh;
	/** 权籍坐落--QJZL**/
	private String qjzl;
	/** 权利类型代码--QLLXDM **/
	private String qllxdm;
	/** 权利类型名称--QLLXMC **/
	private String qllxmc;
	/** 宗地用途代码--ZDYTDM**/
	private String zdytdm;
	/** 宗地权利性质代码--ZDQLXZDM**/
	private String zdqlxzdm;
	/** 宗地用途名称--ZDYTMC**/
	private String zdytmc;
	/** 宗地权利性质名称--ZDQLXZMC**/
	private String zdqlxzmc;
	/** 土地分摊面积--TDFTMJ**/
	private String tdftmj;
	/** 土地独用面积--TDDYMJ**/
	private String tddymj;
	/** 土地权利起始时间--TDQLQSSJ**/
	private String tdqlqssj;
	/** 土地权利结束时间--TDQLJSSJ**/
	private String tdqljssj;
	/** 权籍管理代码--QJGLDM**/
	private String qjgldm;
	/** 宗地面积--ZDMJ**/
	private String zdmj;
	/** 附属设施--FSSS**/
	private String fsss;
	/** 分摊建筑面积--FTJZMJ**/
	private String ftjzmj;

}
