insert into bdc_xm (xmid, gzlslid, slbh, djxl, qllx, zl, qlr, bdcdyh) values
  ('XM001', 'LC001', '202400001', '100', '4', '中山路1号101室', '张三', '320102001001GB00001F00010001'),
  ('XM002', 'LC001', '202400001', '100', '4', '中山路1号102室', '李四', '320102001001GB00001F00010002');
insert into bdc_zs (zsid, zslx, qzysxlh, qlr, zl, bdcdyh, ewmnr) values
  ('ZS001', 1, '320000000001', '张三', '中山路1号101室', '320102001001GB00001F00010001', 'ZS001-EWM'),
  ('ZS002', 1, '320000000002', '李四', '中山路1号102室', '320102001001GB00001F00010002', null);
insert into bdc_xm_zs_gx (gxid, xmid, zsid) values ('GX001', 'XM001', 'ZS001'), ('GX002', 'XM002', 'ZS002');
insert into bdc_xt_zsbhmb (zsbhmbid, nf, qxdm, djbmdm, sqdm) values
  ('MB001', to_char(sysdate, 'yyyy'), '320102', '001', '苏');
insert into bdc_yzh (yzhid, qzysxlh, nf, qxdm, zslx, syqk) values
  ('YZH001', '320000000001', '2024', '320102', 1, 2),
  ('YZH002', '320000000002', '2024', '320102', 1, 2);
