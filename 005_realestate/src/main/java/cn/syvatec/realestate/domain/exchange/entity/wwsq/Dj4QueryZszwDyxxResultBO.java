package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field.
 */
@Data
public class Dj4QueryZszwDyxxResultBO {
    //不动产单元编号	bdcdybh	AN32	是
    //不动产单元号	bdcdyh	AN32	是
    //不动产证明号	bdcdjzmh	AN32	是
    private String bdcdybh;
    private String bdcdyh;
    private String bdcdjzmh;

    //抵押权人	dyqr	AN100	是
    //抵押金额	dyje	AN100	是
    //抵押权起始日期	dykssj	AN20	是
    //抵押权结束日期	dyjssj	AN20	是
    //登记时间	djsj	AN20	是
    private String dyqr;
    private String dyje;
    /**
     * These dates are listed as 20-character text but held as Date, so conversion to and from text
     * happens outside this class.
     */
    private Date dykssj;
    private Date dyjssj;
    private Date djsj;

    //权属状态	qszt	N	是
    private String qszt;

    //   房间	Fj	AN256	是
    private String fj;


    //产权来源	Cqly	AN256	是
    private String cqly;
    //产权证号	Cqzh	AN64	是
    private String cqzh;
    //抵押方式	Dyfs	N	是
    private String dyfs;
    //担保范围	Dbfw	AN256	是
    private String dbfw;
    //抵押人	Dyr	AN100	是
    private String dyr;

    //最高债权额	Zgzqe	AN19,4	是
    private BigDecimal zgzqe;

    //Sfczjzhzxzzrdybdcdyd	N	是
    private String sfczjzhzxzzrdybdcdyd;
}
