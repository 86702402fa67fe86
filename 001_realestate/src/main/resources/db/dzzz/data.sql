-- units of two cities in Jiangsu and one in Heilongjiang
insert into bdc_dzzz_config values ('320102', '玄武区', '320100', '南京市', '南京市玄武区不动产登记中心', '11320102MB0000001X', 'QZ320102');
insert into bdc_dzzz_config values ('320104', '秦淮区', '320100', '南京市', '南京市秦淮区不动产登记中心', '11320104MB0000002X', 'QZ320104');
insert into bdc_dzzz_config values ('320205', '锡山区', '320200', '无锡市', '无锡市锡山区不动产登记中心', '11320205MB0000003X', 'QZ320205');
insert into bdc_dzzz_config values ('230102', '道里区', '230100', '哈尔滨市', '哈尔滨市道里区不动产登记中心', '11230102MB0000004X', 'QZ230102');
-- settings InitConfig loads into BdcDzzzPdfUtil: the unit code chooses the push (320000 Jiangsu, 230000 Heilongjiang)
insert into bdc_dzzz_sys_config values ('electronic.dzzz.dwdm', '320000', '省级单位代码');
insert into bdc_dzzz_sys_config values ('electronic.dzzz.sjdzzz', 'true', '每日推送省级电子政务');
insert into bdc_dzzz_sys_config values ('electronic.dzzz.sjdzzz.count', '2', '每批推送数量');
insert into bdc_dzzz_sys_config values ('electronic.dzzz.sjdzzz.cl', 'false', '');
insert into bdc_dzzz_sys_config values ('electronic.dzzz.sjdzzz.app.key', 'DZZW-APP-KEY', '签名密钥');
insert into bdc_dzzz_zd_zzlx values ('11100000MB03271699001', '不动产权证书', '自然资源部', '11100000MB03271699', '1', '不动产登记', '0001');
insert into bdc_dzzz_zd_zzlx values ('11100000MB03271699022', '不动产登记证明', '自然资源部', '11100000MB03271699', '1', '不动产登记', '0001');
insert into bdc_dzzz_zd values ('dzzw_error', '01', '数据格式错误');
insert into bdc_dzzz_zd values ('dzzw_error', '02', '证照标识重复');
-- certificates (holder ids SM4-encrypted); ZZID4 was changed (cancelled) and ZZID5 created yesterday
insert into bdc_dzzz_zzxx values ('ZZID1', 'ZZBS0001', '不动产权证书', 'NO0001', '11100000MB03271699001', '南京市玄武区不动产登记中心',
    '11320102MB0000001X', date '2024-05-01', date '2024-05-01', date '2094-04-30', '张三', '27aX0iRjpWO8HREj7jyuGh+glo8yE7uhURs8WhMCQeA=',
    '身份证', '111', 1, '320102001001GB00001F00010001', '苏(2024)南京市不动产权第0000001号', '320102', timestamp '2024-05-01 10:00:00', null);
insert into bdc_dzzz_zzxx values ('ZZID2', 'ZZBS0002', '不动产登记证明', 'NO0002', '11100000MB03271699022', '南京市秦淮区不动产登记中心',
    '11320104MB0000002X', date '2024-05-02', null, null, '李四', 'WJVd5ZOVZbT2pmX/KTGw60/fd6Eg/376EnqoaMxLYpY=',
    '身份证', '111', 1, '320104001002GB00002F00020002', '苏(2024)南京市不动产证明第0000002号', '320104', timestamp '2024-05-02 10:00:00', null);
insert into bdc_dzzz_zzxx values ('ZZID3', 'ZZBS0003', '不动产权证书', 'NO0003', '11100000MB03271699001', '无锡市锡山区不动产登记中心',
    '11320205MB0000003X', date '2024-05-03', date '2024-05-03', date '2094-05-02', '王五', 'ImTrbtnsJCpOtdttIfFvyP0Qb8IWwv476DfeyToLtsU=',
    '身份证', '111', 1, '320205001003GB00003F00030003', '苏(2024)无锡市不动产权第0000003号', '320205', timestamp '2024-05-03 10:00:00', null);
insert into bdc_dzzz_zzxx values ('ZZID4', 'ZZBS0004', '不动产权证书', 'NO0004', '11100000MB03271699001', '哈尔滨市道里区不动产登记中心',
    '11230102MB0000004X', date '2024-05-04', date '2024-05-04', date '2094-05-03', '赵六', '4CJMgcoIcTEi0oP8PB2m1pi7W6rwQiRbxPJmLy6Ii2I=',
    '身份证', '111', 2, '230102001004GB00004F00040004', '黑(2024)哈尔滨市不动产权第0000004号', '230102', timestamp '2024-05-04 10:00:00',
    trunc(sysdate) - 1 + 0.5);
insert into bdc_dzzz_zzxx values ('ZZID5', 'ZZBS0005', '不动产权证书', 'NO0005', '11100000MB03271699001', '南京市玄武区不动产登记中心',
    '11320102MB0000001X', trunc(sysdate) - 1, trunc(sysdate) - 1, null, '张三', '27aX0iRjpWO8HREj7jyuGh+glo8yE7uhURs8WhMCQeA=',
    '身份证', '111', 1, '320102001005GB00005F00050005', '苏(2024)南京市不动产权第0000005号', '320102', trunc(sysdate) - 1 + 0.4, null);
insert into bdc_dzzz_ywxx values ('YW1', 'ZZID1', '玄武区中山路1号', '张三', '国有建设用地使用权/房屋所有权', '出让/市场化商品房', '住宅', '98.5',
    '2024-05-01起2094-04-30止', '单独所有', '无', '无', '无');
insert into bdc_dzzz_ywxx values ('YW2', 'ZZID2', '秦淮区中华路2号', '李四', '抵押权', null, '住宅', '76.2', null, null, '抵押', '无', '债务履行期限2024-2034');
-- ZZBS0002 was pushed already
insert into bdc_dzzz_zwtsxx values ('ZZID2', 'ZZBS0002', 1, null, '1', timestamp '2024-05-02 12:00:00', '11100000MB03271699022',
    '320104001002GB00002F00020002', null);
insert into bdc_dzzz_ysjtsxx values ('ZZBS0002', 1, timestamp '2024-05-02 12:00:00');
