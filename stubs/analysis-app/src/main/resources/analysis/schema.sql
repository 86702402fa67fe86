-- 登记项目：bdclx 2 房屋、1 土地；qszt 0 临时、1 现势、2 历史
create table bdc_xm (xmid varchar2(50) primary key, gzlslid varchar2(50), bdcdyh varchar2(28), bdclx varchar2(10),
    qllx varchar2(10), djlx varchar2(10), qlr varchar2(200), qlrzjh varchar2(200), ywr varchar2(200), ywrzjh varchar2(200),
    zl varchar2(500), bdcqzh varchar2(100), ycqzh varchar2(100), mj number(15, 2), yt varchar2(50), sqlx varchar2(50),
    jyjg number(15, 2), djsj date, qszt number(2), qxdm varchar2(6));
-- 证书：缮证人、缮证时间、发证人、领证人
create table bdc_zs (zsid varchar2(50) primary key, xmid varchar2(50), zslx number(2), bdcqzh varchar2(100), nf varchar2(4),
    zhlsh varchar2(20), qxdm varchar2(6), szr varchar2(50), szsj date, fzr varchar2(50), lzr varchar2(50));
-- 证书印制号：syqk 1 未使用、2 已使用、3 作废
create table bdc_yzh (yzhid varchar2(50) primary key, zsid varchar2(50), nf varchar2(4), qxdm varchar2(6), zslx number(2),
    qzysxlh varchar2(50), syqk number(2), cjr varchar2(50), cjsj date, lqr varchar2(50), lqbm varchar2(100));
-- 限制权利：xzlx cf 查封、dya 抵押、yy 异议、sd 锁定；qszt 1 现势
create table bdc_xzql (xzqlid varchar2(50) primary key, bdcdyh varchar2(28), xzlx varchar2(10), qszt number(2));
create table bdc_czrz (id varchar2(50) primary key, user_name varchar2(50), event_name varchar2(100),
    request_url varchar2(500), param varchar2(2000), response varchar2(2000), czsj timestamp);
-- 住房查询可选的区县：本区县（analysis.areacode）与其他区县的查询地址、取令牌地址、客户端（另一个区县：本服务的另一份，
-- 以该区县的 analysis.areacode 运行）
create table bdc_zfcx_area (code varchar2(6) primary key, name varchar2(50), url varchar2(500), token_url varchar2(500),
    client_id varchar2(50), client_secret varchar2(100), sxh number(3));
create table bdc_file (file_name varchar2(200), type varchar2(50), content blob, scsj timestamp);
-- 可向本服务取令牌的客户端（其他区县的系统）
create table bdc_oauth_client (client_id varchar2(50) primary key, client_secret varchar2(100));
