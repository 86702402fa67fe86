-- the supervision platform's account (password sent as its MD5: 123456) and its institution / business type
insert into zh values ('jgpt', 'e10adc3949ba59abbe56e057f20f883e', '320000');
insert into jg values ('jgpt320000', 'bdc-peopleQuery');
-- 王五: a house in 玄武区 (two mortgages, a seizure, an objection), a parcel in 鼓楼区, a house in 崇川区 (南通)
insert into ql (id, xm, zjhm, qxdm, qllx, bdcqzh, bdcdyh, zl, fwmj, fttdmj, qszt, fwjg, fwyt, ghyt, fwxz, fwlx, tnjzmj,
    tdsyqx, tdqlxz, djsj, gyrmc, gyrzjh, gyfs)
    values ('q1', '王五', '320102199001011234', '320102', 'fw', '苏(2020)南京市不动产权第0000101号',
    '320102001001GB00001F00010001', '南京市玄武区北京东路1号', '96.5', '12.1', '1', '3', '11', '11', '0', '1', '88.2',
    '2005-01-01至2075-12-31', '出让', date '2020-08-01', '李梅', '320102199203030022', '共同共有');
insert into ql (id, xm, zjhm, qxdm, qllx, bdcqzh, bdcdyh, zl, qszt, dytdmj, tdsyqx, tdqlxz, djsj, gyfs)
    values ('q2', '王五', '320102199001011234', '320106', 'td', '苏(2018)南京市不动产权第0000102号',
    '320106002002GB00002W00000000', '南京市鼓楼区中山北路2号', '1', '250', '2008-01-01至2058-12-31', '出让',
    date '2018-05-10', '单独所有');
insert into ql (id, xm, zjhm, qxdm, qllx, bdcqzh, bdcdyh, zl, fwmj, fttdmj, qszt, fwjg, fwyt, ghyt, fwxz, fwlx, djsj, gyfs)
    values ('q3', '王五', '320102199001011234', '320602', 'fw', '苏(2016)南通市不动产权第0000103号',
    '320602003003GB00003F00020002', '南通市崇川区人民中路3号', '120', '15', '2', '4', '11', '11', '11', '1',
    date '2016-02-01', '单独所有');
-- 孙七: a house in 鼓楼区
insert into ql (id, xm, zjhm, qxdm, qllx, bdcqzh, bdcdyh, zl, fwmj, fttdmj, qszt, fwjg, fwyt, ghyt, fwxz, fwlx, djsj, gyfs)
    values ('q4', '孙七', '320612198809090099', '320106', 'fw', '苏(2022)南京市不动产权第0000104号',
    '320106005006GB00020F00010001', '南京市鼓楼区北京西路2号', '75', '8', '1', '3', '11', '11', '0', '1',
    date '2022-01-15', '单独所有');
insert into dyaq values ('d1', '320102001001GB00001F00010001', '中国工商银行南京分行', '1', '苏(2020)南京市不动产证明第0000201号',
    '150', date '2020-08-05', date '2040-08-04', date '2020-08-05');
insert into dyaq values ('d2', '320102001001GB00001F00010001', '南京银行玄武支行', '2', '苏(2023)南京市不动产证明第0000202号',
    '40', date '2023-02-01', date '2023-11-30', date '2023-02-01');
insert into dyaq values ('d3', '320106005006GB00020F00010001', '中国银行南京分行', '1', '苏(2022)南京市不动产证明第0000203号',
    '60', date '2022-01-20', date '2042-01-19', date '2022-01-20');
insert into cfdj values ('c1', '320102001001GB00001F00010001', '南京市玄武区人民法院', '查封', '(2024)苏0102执200号',
    date '2024-04-01', date '2027-03-31', date '2024-04-01');
insert into yydj values ('y1', '320102001001GB00001F00010001', '李梅', '共有份额有争议', date '2024-06-10');
