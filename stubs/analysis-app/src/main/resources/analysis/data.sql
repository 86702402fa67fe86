insert into bdc_xm values ('XM001', 'GZL001', '320102001001GB00001F00010001', '2', '4', '200', '张三', '320102198001010011',
    '王五', '320102197001010033', '玄武区中山路1号101室', '苏(2024)南京市不动产权第0000001号', '苏(2020)南京市不动产权第0000100号',
    89.50, '住宅', '转移登记', 180.00, date '2024-03-01', 1, '320102');
insert into bdc_xm values ('XM002', 'GZL002', '320102001001GB00001F00010002', '2', '4', '100', '李四', '320102198001010022',
    null, null, '玄武区中山路1号102室', '苏(2024)南京市不动产权第0000002号', null, 120.30, '住宅', '首次登记', 260.00,
    date '2024-05-10', 1, '320102');
insert into bdc_xm values ('XM003', 'GZL003', '320104002001GB00002F00020001', '2', '4', '200', '赵六', '320104198501010044',
    '张三', '320102198001010011', '秦淮区夫子庙2号201室', '苏(2024)南京市不动产权第0000003号', '苏(2019)南京市不动产权第0000200号',
    75.00, '住宅', '转移登记', 150.00, date '2024-06-20', 1, '320104');
insert into bdc_xm values ('XM004', 'GZL004', '320102001001GB00001W00000000', '1', '3', '100', '南京某置业公司',
    '91320100MA1XXXXX0X', null, null, '玄武区中山路1号', '苏(2023)南京市不动产权第0000900号', null, 5000.00, '城镇住宅用地',
    '首次登记', null, date '2023-02-01', 1, '320102');
insert into bdc_xm values ('XM005', 'GZL005', '320102001001GB00001F00010001', '2', '4', '100', '王五', '320102197001010033',
    null, null, '玄武区中山路1号101室', '苏(2020)南京市不动产权第0000100号', null, 89.50, '住宅', '首次登记', 90.00,
    date '2020-08-08', 2, '320102');

insert into bdc_zs values ('ZS001', 'XM001', 1, '苏(2024)南京市不动产权第0000001号', '2024', '0000001', '320102', '缮证员甲',
    date '2024-03-02', '发证员甲', '张三');
insert into bdc_zs values ('ZS002', 'XM002', 1, '苏(2024)南京市不动产权第0000002号', '2024', '0000002', '320102', '缮证员甲',
    date '2024-05-11', '发证员乙', '李四');
insert into bdc_zs values ('ZS003', 'XM003', 1, '苏(2024)南京市不动产权第0000003号', '2024', '0000003', '320104', '缮证员乙',
    date '2024-06-21', '发证员乙', '赵六');
insert into bdc_zs values ('ZS004', 'XM004', 2, '苏(2023)南京市不动产权第0000900号', '2023', '0000900', '320102', '缮证员乙',
    date '2023-02-02', '发证员甲', '南京某置业公司');

insert into bdc_yzh values ('YZH001', 'ZS001', '2024', '320102', 1, '32000000001', 2, '管理员', date '2024-01-02', '缮证员甲', '登记科');
insert into bdc_yzh values ('YZH002', 'ZS002', '2024', '320102', 1, '32000000002', 2, '管理员', date '2024-01-02', '缮证员甲', '登记科');
insert into bdc_yzh values ('YZH003', null, '2024', '320102', 1, '32000000003', 1, '管理员', date '2024-01-02', '缮证员甲', '登记科');
insert into bdc_yzh values ('YZH004', null, '2024', '320102', 1, '32000000004', 3, '管理员', date '2024-01-02', '缮证员乙', '登记科');
insert into bdc_yzh values ('YZH005', 'ZS003', '2024', '320104', 1, '32000000005', 2, '管理员', date '2024-01-03', '缮证员乙', '发证科');

insert into bdc_xzql values ('XZ001', '320102001001GB00001F00010001', 'dya', 1);
insert into bdc_xzql values ('XZ002', '320102001001GB00001F00010001', 'cf', 1);
insert into bdc_xzql values ('XZ003', '320102001001GB00001F00010002', 'cf', 2);
insert into bdc_xzql values ('XZ004', '320104002001GB00002F00020001', 'yy', 1);

insert into bdc_czrz values ('LOG001', 'admin', '住房查询', '/realestate-analysis/rest/v1.0/bdcZfcx/listZfcxByPage',
    '{"qlr":"张三"}', '1 条', timestamp '2024-07-01 09:30:00');
insert into bdc_czrz values ('LOG002', 'clerk', '证书查询', '/realestate-analysis/rest/v1.0/bdcqzsCx/listBdcqzscxByPage',
    '{"bdcqzh":"0000002"}', '1 条', timestamp '2024-07-02 10:00:00');
insert into bdc_czrz values ('LOG003', 'admin', '信息公开查询', '/realestate-analysis/rest/v1.0/bdcXxgkcx/listXxgkcxByPage',
    '{}', '4 条', timestamp '2024-07-03 15:20:00');

insert into bdc_zfcx_area values ('320102', '玄武区', null, null, null, null, 1);
insert into bdc_zfcx_area values ('320104', '秦淮区', 'http://127.0.0.1:18018/realestate-analysis/rest/v1.0/bdcZfcx/listZfcxByNum',
    'http://127.0.0.1:18018/realestate-analysis/rest/v1.0/oauth/token', 'analysis-ui', 'analysis-ui-secret', 2);
insert into bdc_oauth_client values ('analysis-ui', 'analysis-ui-secret');
