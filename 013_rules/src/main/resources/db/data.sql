-- a rule combination for 查封验证 (yzms 'cfyz') with one business rule: a unit with a current seizure
insert into bdc_gz_ywgz (ywgzid, gzmc, gztj, sjlylx, sjsql, tsxx) values ('YWGZ001', '存在查封',
    '$bdcGzZhQO : BdcGzZhQO()
     List(size > 0)', '1',
    'select qlid, cfwh from bdc_cf where bdcdyh in (#bdcdyh) and nvl(qszt, 0) <> 2',
    'BdcGzyzTsxxDTO bdcGzyzTsxx = new BdcGzyzTsxxDTO();     bdcGzyzTsxx.setTsxx("该不动产单元存在查封"); bdcGzyzTsxx.setYzxsjid("cf");  bdcGzyzTsxx.setYzms($bdcGzZhQO.getYzms()); bdcGzyzTsxxList.add(bdcGzyzTsxx);');
insert into bdc_gz_zh (zhid, gzzhmc, gztj) values ('ZH001', '查封验证', 'BdcGzZhQO(yzms == "cfyz")');
insert into bdc_gz_zh_gx (gxid, zhid, ywgzid) values ('GX001', 'ZH001', 'YWGZ001');
insert into bdc_gz_bmd (bmdid, czry, czrymm) values ('BMD001', 'lwry', 'lwry123');

-- unit 320102001001GB00001F00010001 has a current seizure, a unit lock and an objection;
-- unit 320102001001GB00001F00010002 had a seizure that is lifted (qszt 2)
insert into bdc_xm (xmid, gzlslid, slbh, bdcdyh, djxl, qllx, qlr, zl, gzljdmc) values
    ('XM001', 'GZL001', 'SL001', '320102001001GB00001F00010001', '4000101', '4', '张三', '中山路1号101室', '受理');
insert into bdc_xm (xmid, gzlslid, slbh, bdcdyh, djxl, qllx, qlr, zl, gzljdmc) values
    ('XM002', 'GZL002', 'SL002', '320102001001GB00001F00010002', '4000101', '4', '李四', '中山路1号102室', '受理');
insert into bdc_qlr (qlrid, xmid, qlrmc, zjh, qlrlb, sxh, zsid) values ('QLR001', 'XM001', '张三', '320102198001010011', '1', 1, 'ZS001');
insert into bdc_qlr (qlrid, xmid, qlrmc, zjh, qlrlb, sxh, zsid) values ('QLR002', 'XM002', '李四', '320102198001010022', '1', 1, 'ZS002');
insert into bdc_cf (qlid, xmid, bdcdyh, cfwh, qszt) values ('CF001', 'XM001', '320102001001GB00001F00010001', '(2024)苏0102执001号', 1);
insert into bdc_cf (qlid, xmid, bdcdyh, cfwh, qszt) values ('CF002', 'XM002', '320102001001GB00001F00010002', '(2023)苏0102执009号', 2);
insert into bdc_dysd (dysdid, bdcdyh, sdzt) values ('SD001', '320102001001GB00001F00010001', 1);
insert into bdc_yy (qlid, bdcdyh, qszt) values ('YY001', '320102001001GB00001F00010001', 1);
insert into bdc_zssd (zssdid, zsid, bdcdyh, sdzt) values ('ZSSD001', 'ZS001', '320102001001GB00001F00010001', 1);
insert into bdc_bdcdy (bdcdywybh, bdcdyh) values ('320102001001GB00001', '320102001001GB00001F00010001');
insert into bdc_bdcdy (bdcdywybh, bdcdyh) values ('320102001001GB00001', '320102001001GB00001F00010002');

-- other validation (其他验证) 'dysd': picked by yzbsm, its rule reads the unit locks of the unit given as #bdcdyh
insert into bdc_gz_ywgz (ywgzid, gzmc, gztj, sjlylx, sjsql, tsxx) values ('YWGZ002', '存在单元锁定', 'List(size > 0)', '1',
    'select dysdid from bdc_dysd where bdcdyh = ''#bdcdyh'' and sdzt = 1',
    'BdcGzyzTsxxDTO bdcGzyzTsxx = new BdcGzyzTsxxDTO(); bdcGzyzTsxx.setTsxx("该不动产单元存在锁定"); bdcGzyzTsxxList.add(bdcGzyzTsxx);');
insert into bdc_gz_zh (zhid, gzzhmc, gztj) values ('ZH002', '单元锁定验证', 'String(this == "dysd")');
insert into bdc_gz_zh_gx (gxid, zhid, ywgzid) values ('GX002', 'ZH002', 'YWGZ002');
