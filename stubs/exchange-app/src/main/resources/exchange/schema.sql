-- 房产交易：合同（fwlx spf 商品房、clf 存量房）、合同的买卖双方（sqrlb 1 买方、2 卖方）、个人名下住房、维修资金缴纳
create table fcjy_ht (htbh varchar2(50) primary key, fwlx varchar2(10), fwyt varchar2(10), jyje number(14,2),
    bdcdyh varchar2(28), zl varchar2(200));
create table fcjy_ht_sqr (htbh varchar2(50), sqrmc varchar2(200), zjh varchar2(50), zjzl number(4), sqrlb varchar2(2));
create table fcjy_fw (fwid varchar2(50) primary key, qlrmc varchar2(200), zjh varchar2(50), zl varchar2(200));
create table wxzj_jn (htbh varchar2(50) primary key, jnzt varchar2(2), jnje number(12,2));
-- 税务：税率（按申请人类别）、核税记录（wszt 1 已完税；zfzt 1 已作废）、推送记录
create table sw_sl (sqrlb varchar2(2) primary key, sl number(6,4));
create table sw_hsxx (hsxxid varchar2(50) primary key, gzlslid varchar2(50), xmid varchar2(50), slbh varchar2(50),
    sqrlb varchar2(2), nsrsbh varchar2(50), ynse number(14,2), wszt varchar2(2), zfzt varchar2(2) default '0');
create table jh_ts (tsid varchar2(50) primary key, beanname varchar2(50), gzlslid varchar2(50), xmid varchar2(50), tssj timestamp);
-- 银行：缴税订单（jkzt 1 已缴库入库）
create table yh_dd (ddh varchar2(50) primary key, gzlslid varchar2(50), sfxxid varchar2(50), je number(14,2), jkzt varchar2(2));
-- 市场监管：营业执照
create table yyzz (uniscid varchar2(50) primary key, entname varchar2(200), name varchar2(50));
