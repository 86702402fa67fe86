insert into fcjy_ht (htbh, fwlx, fwyt, jyje, bdcdyh, zl) values
  ('HT001', 'clf', '10', 1000000, '320102001001GB00001F00010001', '中山路1号101室'),
  ('HT002', 'spf', '10', 1500000, '320102001001GB00001F00010002', '中山路1号102室');
insert into fcjy_ht_sqr (htbh, sqrmc, zjh, zjzl, sqrlb) values
  ('HT001', '张三', '320102199001011234', 1, '1'), ('HT001', '李四', '320102198501015678', 1, '2'),
  ('HT002', '张三', '320102199001011234', 1, '1'), ('HT002', '南京置业有限公司', '91320100000000002X', 8, '2');
insert into fcjy_fw (fwid, qlrmc, zjh, zl) values
  ('FW001', '李四', '320102198501015678', '中山路1号101室'), ('FW002', '李四', '320102198501015678', '湖南路8号'),
  ('FW003', '王五', '320102197001012222', '北京东路2号');
insert into wxzj_jn (htbh, jnzt, jnje) values ('HT001', '1', 8950), ('HT002', '0', 9620);
insert into sw_sl (sqrlb, sl) values ('1', 0.03), ('2', 0.01);
insert into sw_hsxx (hsxxid, gzlslid, xmid, slbh, sqrlb, nsrsbh, ynse, wszt) values
  ('HS001', 'LC001', 'XM002', '202401010001', '1', '320102199001011234', 45000, '1'),
  ('HS002', 'LC001', 'XM002', '202401010001', '2', '91320100000000002X', 15000, '1');
insert into yh_dd (ddh, gzlslid, sfxxid, je, jkzt) values
  ('DD001', 'LC001', 'SF001', 30000, '0'), ('DD002', 'LC001', 'SF002', 10000, '0');
insert into yyzz (uniscid, entname, name) values ('91320100000000003X', '南京安居物业有限公司', '赵六');
