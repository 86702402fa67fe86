insert into bdc_sl_jbxx (jbxxid, gzlslid, gzldyid, slbh, sqrxm, zl) values ('JB001', 'LC001', 'SPF001', '202401010001', '张三', '中山路1号');
insert into bdc_sl_xm (xmid, jbxxid, djxl, qllx, qlr, zl, bdcdyh, qjgldm) values
  ('XM001', 'JB001', '200', '4', '张三', '中山路1号101室', '320102001001GB00001F00010001', '320100'),
  ('XM002', 'JB001', '200', '4', '张三', '中山路1号102室', '320102001001GB00001F00010002', '320100');
insert into bdc_sl_sqr (sqrid, xmid, sqrlb, sqrmc, zjzl, zjh) values
  ('SQR001', 'XM001', '1', '张三', '1', '320102199001011234'),
  ('SQR002', 'XM001', '2', '李四', '1', '320102198501015678');
insert into bdc_sl_jyxx (jyxxid, xmid, htbh, fwyt, jyje) values ('JY001', 'XM001', 'HT001', '10', 1000000);
insert into bdc_sl_xm_lsgx (gxid, xmid, yxmid, ybdcqz, zxyql, sfwlzs) values ('GX001', 'XM001', 'YXM001', '苏(2020)南京市不动产权第0000001号', 1, 0);
insert into bdc_sl_sjcl_pz (pzid, djxl, xh) values ('PZ001', '200', 1), ('PZ002', '200', 2);
insert into bdc_sl_sfxm_pz (sfxmpzid, djxl, sfxmdm, sfxmmc, sxh) values ('SFPZ001', '200', 'DJF', '登记费', 1), ('SFPZ002', '200', 'GBF', '工本费', 2);
insert into bdc_sl_sfxm_sfbz (sfxmsfbzid, sfxmdm, sfxmbz, sfxmdj) values ('SFBZ001', 'DJF', '住宅', 80), ('SFBZ002', 'DJF', '非住宅', 550), ('SFBZ003', 'GBF', '证书', 10);
insert into bdc_sl_xztz_pz (xztzpzid, gzldyid, xztzlx) values ('XZTZ001', 'SPF001', '1,2');
insert into bdc_djxl_pz (djxlpzid, gzldyid, djxl, sxh) values ('DJXLPZ001', 'SPF001', '200', '1');
