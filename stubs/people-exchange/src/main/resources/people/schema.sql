-- the people query's own data (stubs/people-exchange): accounts that take a token, institutions and business types
-- that may query, persons' rights (QLLX: td fw hy gjzw lq nyd yg; QXDM the county) and the restrictions on their units
create table zh (username varchar2(50) primary key, password varchar2(50), xzqdm varchar2(20));
create table jg (cxjgbs varchar2(50), ywlbdm varchar2(50));
create table ql (id varchar2(50) primary key, xm varchar2(100), zjhm varchar2(50), qxdm varchar2(20), qllx varchar2(10),
    bdcqzh varchar2(200), bdcdyh varchar2(50), zl varchar2(500), fwmj varchar2(50), fttdmj varchar2(50), qszt varchar2(10),
    fwjg varchar2(10), fwyt varchar2(10), ghyt varchar2(10), fwxz varchar2(10), fwlx varchar2(10), tnjzmj varchar2(50),
    dytdmj varchar2(50), tdsyqx varchar2(100), tdqlxz varchar2(50), djsj date, gyrmc varchar2(200), gyrzjh varchar2(200),
    gyfs varchar2(50));
create table dyaq (id varchar2(50) primary key, bdcdyh varchar2(50), dyqr varchar2(200), dyfs varchar2(10),
    bdcdjzmh varchar2(200), bdbzzqse varchar2(50), zwlxqssj date, zwlxjssj date, djsj date);
create table cfdj (id varchar2(50) primary key, bdcdyh varchar2(50), cfjg varchar2(200), cflx varchar2(50),
    cfwh varchar2(200), cfqssj date, cfjssj date, djsj date);
create table yydj (id varchar2(50) primary key, bdcdyh varchar2(50), yyr varchar2(200), yysx varchar2(500), djsj date);
