-- Seed data of the exchange platform (023): one connected county, one querying institution, the
-- real-estate query business type and the file-type dictionary.
-- County account: user xuanwu; the stored password is the MD5 of 123456 as the county sends it.
INSERT INTO GX_QX (ID, XZQHDM, XZQHMC, JRYHM, JRMM, JRSJ, FZR, BZ, JRZT)
VALUES ('qx-320102', '320102', '玄武区', 'xuanwu', 'e10adc3949ba59abbe56e057f20f883e', SYSDATE, '张三', NULL, '1');
INSERT INTO GX_JG (ID, CXJGBS, CXJGMC, JRSJ, FZR, JRBZ, FKQX, SFXZ, JRZT)
VALUES ('jg-fy001', 'fy001', '南京市中级人民法院', SYSDATE, '李四', '1', 3, '1', '1');
INSERT INTO GX_YWLB (ID, YWLBDM, YWLBMC, YWLBZT, YWLBDZ, CJSJ)
VALUES ('yw-bdc', 'bdc-realtimequery', '不动产登记信息查询', '1', NULL, SYSDATE);
-- (DM, MC: the court jobs' codes of the same types)
INSERT INTO GX_ZD_WJLX (WJLXDM, WJLXMC, DM, MC) VALUES ('pdf', 'pdf', '1', 'pdf');
INSERT INTO GX_ZD_WJLX (WJLXDM, WJLXMC, DM, MC) VALUES ('jpg', 'jpg', '2', 'jpg');
INSERT INTO GX_ZD_WJLX (WJLXDM, WJLXMC, DM, MC) VALUES ('png', 'png', '3', 'png');
INSERT INTO GX_ZD_WJLX (WJLXDM, WJLXMC, DM, MC) VALUES ('doc', 'doc', '4', 'doc');
INSERT INTO GX_ZD_WJLX (WJLXDM, WJLXMC, DM, MC) VALUES ('txt', 'txt', '5', 'txt');
-- operation types of the log, one for each configuration page whose operations @Log writes under that code
INSERT INTO GX_ZD_CZLX (CZLXDM, CZLXMC) VALUES ('1', '接入区县配置');
INSERT INTO GX_ZD_CZLX (CZLXDM, CZLXMC) VALUES ('2', '查询机构配置');
INSERT INTO GX_ZD_CZLX (CZLXDM, CZLXMC) VALUES ('3', '业务类别配置');
INSERT INTO GX_ZD_CZLX (CZLXDM, CZLXMC) VALUES ('4', '机构出参配置');
-- the institution may make real-estate queries
INSERT INTO GX_JG_YWLB_REL (RELID, CXJGBS, YWLBDM) VALUES ('rel-fy001-bdc', 'fy001', 'bdc-realtimequery');
-- its output table qlxx (GX_QLXX) and fields, all of which the institution receives
INSERT INTO GX_YWLBB_REL (ID, YWLBDM, BDM, BMC, BMS) VALUES ('ywlbb-qlxx', 'bdc-realtimequery', 'qlxx', 'gx_qlxx', '权利信息');
INSERT INTO GX_BZD_REL (ID, BDM, ZDDM, ZDMC, ZDLX, ZDCD, SFBT, ZDMS) VALUES ('bzd-qlxx-1', 'qlxx', 'bdcqzh', '不动产权证号', 'varchar2', '200', '1', '不动产权证号');
INSERT INTO GX_BZD_REL (ID, BDM, ZDDM, ZDMC, ZDLX, ZDCD, SFBT, ZDMS) VALUES ('bzd-qlxx-2', 'qlxx', 'qlr', '权利人', 'varchar2', '200', '0', '权利人');
INSERT INTO GX_BZD_REL (ID, BDM, ZDDM, ZDMC, ZDLX, ZDCD, SFBT, ZDMS) VALUES ('bzd-qlxx-3', 'qlxx', 'zl', '坐落', 'varchar2', '500', '0', '坐落');
INSERT INTO GX_BZD_REL (ID, BDM, ZDDM, ZDMC, ZDLX, ZDCD, SFBT, ZDMS) VALUES ('bzd-qlxx-4', 'qlxx', 'xzqhdm', '行政区划代码', 'varchar2', '20', '0', '行政区划代码');
INSERT INTO GX_JGCCB_REL (RELID, CXJGBS, YWLBDM, BDM) VALUES ('jgccb-fy001-qlxx', 'fy001', 'bdc-realtimequery', 'qlxx');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-1', 'fy001', 'bdc-realtimequery', 'qlxx', 'bdcqzh', '不动产权证号');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-2', 'fy001', 'bdc-realtimequery', 'qlxx', 'qlr', '权利人');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-3', 'fy001', 'bdc-realtimequery', 'qlxx', 'zl', '坐落');
-- its output tables fdcq (GX_FDCQ, fields below with the courts') and ygdj (GX_YGDJ), as the supervision platform (024)
-- reads them; the county answers them to the notary and market-regulator types too, which store but do not return them
INSERT INTO GX_YWLBB_REL (ID, YWLBDM, BDM, BMC, BMS) VALUES ('ywlbb-rt-fdcq', 'bdc-realtimequery', 'fdcq', 'gx_fdcq', '房地产权');
INSERT INTO GX_YWLBB_REL (ID, YWLBDM, BDM, BMC, BMS) VALUES ('ywlbb-rt-ygdj', 'bdc-realtimequery', 'ygdj', 'gx_ygdj', '预告登记');
INSERT INTO GX_YWLBB_REL (ID, YWLBDM, BDM, BMC, BMS) VALUES ('ywlbb-gzbm-fdcq', 'gzbm_realtime', 'fdcq', 'gx_fdcq', '房地产权');
INSERT INTO GX_YWLBB_REL (ID, YWLBDM, BDM, BMC, BMS) VALUES ('ywlbb-gzbm-ygdj', 'gzbm_realtime', 'ygdj', 'gx_ygdj', '预告登记');
INSERT INTO GX_YWLBB_REL (ID, YWLBDM, BDM, BMC, BMS) VALUES ('ywlbb-gsbm-fdcq', 'gsbm_realtime', 'fdcq', 'gx_fdcq', '房地产权');
INSERT INTO GX_YWLBB_REL (ID, YWLBDM, BDM, BMC, BMS) VALUES ('ywlbb-gsbm-ygdj', 'gsbm_realtime', 'ygdj', 'gx_ygdj', '预告登记');
INSERT INTO GX_BZD_REL (ID, BDM, ZDDM, ZDMC, ZDLX, ZDCD, SFBT, ZDMS) VALUES ('bzd-fdcq-6', 'fdcq', 'fdzl', '房地坐落', 'varchar2', '500', '0', '房地坐落');
INSERT INTO GX_BZD_REL (ID, BDM, ZDDM, ZDMC, ZDLX, ZDCD, SFBT, ZDMS) VALUES ('bzd-fdcq-7', 'fdcq', 'ghyt', '规划用途', 'varchar2', '10', '0', '规划用途');
INSERT INTO GX_BZD_REL (ID, BDM, ZDDM, ZDMC, ZDLX, ZDCD, SFBT, ZDMS) VALUES ('bzd-ygdj-1', 'ygdj', 'bdcdyh', '不动产单元号', 'varchar2', '50', '1', '不动产单元号');
INSERT INTO GX_BZD_REL (ID, BDM, ZDDM, ZDMC, ZDLX, ZDCD, SFBT, ZDMS) VALUES ('bzd-ygdj-2', 'ygdj', 'bdcdjzmh', '不动产登记证明号', 'varchar2', '200', '0', '不动产登记证明号');
INSERT INTO GX_BZD_REL (ID, BDM, ZDDM, ZDMC, ZDLX, ZDCD, SFBT, ZDMS) VALUES ('bzd-ygdj-3', 'ygdj', 'qlr', '权利人', 'varchar2', '200', '0', '权利人');
INSERT INTO GX_BZD_REL (ID, BDM, ZDDM, ZDMC, ZDLX, ZDCD, SFBT, ZDMS) VALUES ('bzd-ygdj-4', 'ygdj', 'zl', '坐落', 'varchar2', '500', '0', '坐落');
INSERT INTO GX_BZD_REL (ID, BDM, ZDDM, ZDMC, ZDLX, ZDCD, SFBT, ZDMS) VALUES ('bzd-ygdj-5', 'ygdj', 'ghyt', '规划用途', 'varchar2', '10', '0', '规划用途');
INSERT INTO GX_BZD_REL (ID, BDM, ZDDM, ZDMC, ZDLX, ZDCD, SFBT, ZDMS) VALUES ('bzd-ygdj-6', 'ygdj', 'qszt', '权属状态', 'varchar2', '10', '0', '权属状态');
INSERT INTO GX_JGCCB_REL (RELID, CXJGBS, YWLBDM, BDM) VALUES ('jgccb-fy001-rt-fdcq', 'fy001', 'bdc-realtimequery', 'fdcq');
INSERT INTO GX_JGCCB_REL (RELID, CXJGBS, YWLBDM, BDM) VALUES ('jgccb-fy001-rt-ygdj', 'fy001', 'bdc-realtimequery', 'ygdj');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-rt-fdcq-1', 'fy001', 'bdc-realtimequery', 'fdcq', 'bdcdyh', '不动产单元号');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-rt-fdcq-2', 'fy001', 'bdc-realtimequery', 'fdcq', 'bdcqzh', '不动产权证号');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-rt-fdcq-3', 'fy001', 'bdc-realtimequery', 'fdcq', 'qlr', '权利人');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-rt-fdcq-4', 'fy001', 'bdc-realtimequery', 'fdcq', 'zl', '坐落');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-rt-fdcq-5', 'fy001', 'bdc-realtimequery', 'fdcq', 'fdzl', '房地坐落');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-rt-fdcq-6', 'fy001', 'bdc-realtimequery', 'fdcq', 'ghyt', '规划用途');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-rt-fdcq-7', 'fy001', 'bdc-realtimequery', 'fdcq', 'qszt', '权属状态');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-rt-ygdj-8', 'fy001', 'bdc-realtimequery', 'ygdj', 'bdcdyh', '不动产单元号');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-rt-ygdj-9', 'fy001', 'bdc-realtimequery', 'ygdj', 'bdcdjzmh', '不动产登记证明号');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-rt-ygdj-10', 'fy001', 'bdc-realtimequery', 'ygdj', 'qlr', '权利人');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-rt-ygdj-11', 'fy001', 'bdc-realtimequery', 'ygdj', 'zl', '坐落');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-rt-ygdj-12', 'fy001', 'bdc-realtimequery', 'ygdj', 'ghyt', '规划用途');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-rt-ygdj-13', 'fy001', 'bdc-realtimequery', 'ygdj', 'qszt', '权属状态');
-- a bank that receives collateral changes, its collateral rows and the business types of the pushes
INSERT INTO GX_ZD_YHZH (ZHDM, ZHMC, TABLENAME, JKDZ) VALUES ('icbc', '中国工商银行', 'GX_YHYPXX', 'http://127.0.0.1:18023/bank/icbc');
INSERT INTO GX_YHYPXX (YPXXID, ZHDM, BDCDYH, BDCQZH, ZZBS, ZL, CQSJ)
VALUES ('yp-1', 'icbc', '320102001001GB00001F00010001', '苏(2020)南京市不动产证明第0000001号', 'zz-1', '玄武区北京东路1号', SYSDATE);
INSERT INTO ZD_YWLX (YWLX, DJDL, GLBM) VALUES ('DYSCDJ', '抵押首次登记', 'dyaq');
INSERT INTO ZD_YWLX (YWLX, DJDL, GLBM) VALUES ('DYZXDJ', '抵押注销登记', 'dyaq');
-- registration data: icbc's mortgage 0000001 (its collateral row yp-1) cancelled by YW-ZX-1, a new mortgage of one
-- unit and one of two units to icbc's branches, one to another bank, and a seizure of the unit of yp-1
INSERT INTO BDC_DYAQ (YWH, BDCDJZMH, BDCDYH, ZL, DYQR, ZZBS, QSZT, DJSJ, ZXYWH) VALUES ('YW-DY-0', '苏(2020)南京市不动产证明第0000001号', '320102001001GB00001F00010001', '玄武区北京东路1号', '中国工商银行南京分行', 'zz-1', '2', TIMESTAMP '2020-06-01 09:00:00', 'YW-ZX-1');
INSERT INTO BDC_DYAQ (YWH, BDCDJZMH, BDCDYH, ZL, DYQR, ZZBS, QSZT, DJSJ, ZXYWH) VALUES ('YW-DY-1', '苏(2026)南京市不动产证明第0000002号', '320102001001GB00001F00010002', '玄武区北京东路2号', '中国工商银行南京玄武支行', 'zz-2', '1', TIMESTAMP '2026-01-05 10:00:00', NULL);
INSERT INTO BDC_DYAQ (YWH, BDCDJZMH, BDCDYH, ZL, DYQR, ZZBS, QSZT, DJSJ, ZXYWH) VALUES ('YW-DY-2', '苏(2026)南京市不动产证明第0000003号', '320102001001GB00001F00010003等', '玄武区北京东路3号等', '中国工商银行南京分行', 'zz-3', '1', TIMESTAMP '2026-01-06 10:00:00', NULL);
INSERT INTO BDC_DYAQ (YWH, BDCDJZMH, BDCDYH, ZL, DYQR, ZZBS, QSZT, DJSJ, ZXYWH) VALUES ('YW-DY-3', '苏(2026)南京市不动产证明第0000004号', '320102001001GB00001F00010005', '玄武区北京东路5号', '中国银行南京分行', 'zz-4', '1', TIMESTAMP '2026-01-06 11:00:00', NULL);
INSERT INTO BDC_XM (XMID, YWH, BDCDYH, ZL, YWLX, DJLX, DJSJ) VALUES ('xm-0', 'YW-DY-0', '320102001001GB00001F00010001', '玄武区北京东路1号', '9000101', '100', TIMESTAMP '2020-06-01 09:00:00');
INSERT INTO BDC_XM (XMID, YWH, BDCDYH, ZL, YWLX, DJLX, DJSJ) VALUES ('xm-1', 'YW-DY-1', '320102001001GB00001F00010002', '玄武区北京东路2号', '9000101', '100', TIMESTAMP '2026-01-05 10:00:00');
INSERT INTO BDC_XM (XMID, YWH, BDCDYH, ZL, YWLX, DJLX, DJSJ) VALUES ('xm-2', 'YW-DY-2', '320102001001GB00001F00010003', '玄武区北京东路3号', '9000101', '100', TIMESTAMP '2026-01-06 10:00:00');
INSERT INTO BDC_XM (XMID, YWH, BDCDYH, ZL, YWLX, DJLX, DJSJ) VALUES ('xm-3', 'YW-DY-2', '320102001001GB00001F00010004', '玄武区北京东路4号', '9000101', '100', TIMESTAMP '2026-01-06 10:00:00');
INSERT INTO BDC_XM (XMID, YWH, BDCDYH, ZL, YWLX, DJLX, DJSJ) VALUES ('xm-4', 'YW-DY-3', '320102001001GB00001F00010005', '玄武区北京东路5号', '9000101', '100', TIMESTAMP '2026-01-06 11:00:00');
INSERT INTO BDC_XM (XMID, YWH, BDCDYH, ZL, YWLX, DJLX, DJSJ) VALUES ('xm-5', 'YW-ZX-1', '320102001001GB00001F00010001', '玄武区北京东路1号', '9000101', '400', TIMESTAMP '2026-01-07 10:00:00');
INSERT INTO BDC_XM (XMID, YWH, BDCDYH, ZL, YWLX, DJLX, DJSJ) VALUES ('xm-6', 'YW-CF-1', '320102001001GB00001F00010001', '玄武区北京东路1号', '8000101', '800', TIMESTAMP '2026-01-08 10:00:00');
-- the counties' registration systems that answer the realtime and the notary / industry-commerce queries
-- (stubs/registration-system, ExchangeCountyController)
INSERT INTO GX_QX_URL (JRXZQHDM, JRXZQHMC, URL) VALUES ('320102', '玄武区', 'http://127.0.0.1:18026/county/320102/realtime');
INSERT INTO GX_QX_URL (JRXZQHDM, JRXZQHMC, URL) VALUES ('320105', '建邺区', 'http://127.0.0.1:18026/county/320105/realtime');
-- the notary office and the market regulator query in real time (XML, /api/v1/bdc/query/gzbm and gsbm)
INSERT INTO GX_JG (ID, CXJGBS, CXJGMC, JRSJ, FZR, JRBZ, FKQX, SFXZ, JRZT) VALUES ('jg-gz001', 'gz001', '南京市公证处', SYSDATE, '孙八', '1', 3, '1', '1');
INSERT INTO GX_JG (ID, CXJGBS, CXJGMC, JRSJ, FZR, JRBZ, FKQX, SFXZ, JRZT) VALUES ('jg-gs001', 'gs001', '南京市市场监督管理局', SYSDATE, '周九', '1', 3, '1', '1');
INSERT INTO GX_YWLB (ID, YWLBDM, YWLBMC, YWLBZT, YWLBDZ, CJSJ) VALUES ('yw-gzbm', 'gzbm_realtime', '公证部门实时查询', '1', NULL, SYSDATE);
INSERT INTO GX_YWLB (ID, YWLBDM, YWLBMC, YWLBZT, YWLBDZ, CJSJ) VALUES ('yw-gsbm', 'gsbm_realtime', '工商部门实时查询', '1', NULL, SYSDATE);
INSERT INTO GX_YWLBB_REL (ID, YWLBDM, BDM, BMC, BMS) VALUES ('ywlbb-gzbm-qlxx', 'gzbm_realtime', 'qlxx', 'gx_qlxx', '权利信息');
INSERT INTO GX_YWLBB_REL (ID, YWLBDM, BDM, BMC, BMS) VALUES ('ywlbb-gsbm-qlxx', 'gsbm_realtime', 'qlxx', 'gx_qlxx', '权利信息');
INSERT INTO GX_JG_YWLB_REL (RELID, CXJGBS, YWLBDM) VALUES ('rel-gz001', 'gz001', 'gzbm_realtime');
INSERT INTO GX_JG_YWLB_REL (RELID, CXJGBS, YWLBDM) VALUES ('rel-gs001', 'gs001', 'gsbm_realtime');
INSERT INTO GX_JGCCB_REL (RELID, CXJGBS, YWLBDM, BDM) VALUES ('jgccb-gz001-qlxx', 'gz001', 'gzbm_realtime', 'qlxx');
INSERT INTO GX_JGCCB_REL (RELID, CXJGBS, YWLBDM, BDM) VALUES ('jgccb-gs001-qlxx', 'gs001', 'gsbm_realtime', 'qlxx');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-gz-1', 'gz001', 'gzbm_realtime', 'qlxx', 'bdcqzh', '不动产权证号');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-gz-2', 'gz001', 'gzbm_realtime', 'qlxx', 'qlr', '权利人');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-gz-3', 'gz001', 'gzbm_realtime', 'qlxx', 'zl', '坐落');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-gs-1', 'gs001', 'gsbm_realtime', 'qlxx', 'bdcqzh', '不动产权证号');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-gs-2', 'gs001', 'gsbm_realtime', 'qlxx', 'qlr', '权利人');
-- the courts' queries (020: business type bdc, institutions fy001 and supremecourt): output table fdcq
INSERT INTO GX_JG (ID, CXJGBS, CXJGMC, JRSJ, FZR, JRBZ, FKQX, SFXZ, JRZT) VALUES ('jg-zgy', 'supremecourt', '最高人民法院', SYSDATE, '吴十', '1', 3, '1', '1');
INSERT INTO GX_YWLB (ID, YWLBDM, YWLBMC, YWLBZT, YWLBDZ, CJSJ) VALUES ('yw-court', 'bdc', '法院查询', '1', NULL, SYSDATE);
INSERT INTO GX_YWLBB_REL (ID, YWLBDM, BDM, BMC, BMS) VALUES ('ywlbb-fdcq', 'bdc', 'fdcq', 'gx_fdcq', '房地产权');
INSERT INTO GX_BZD_REL (ID, BDM, ZDDM, ZDMC, ZDLX, ZDCD, SFBT, ZDMS) VALUES ('bzd-fdcq-1', 'fdcq', 'bdcdyh', '不动产单元号', 'varchar2', '50', '1', '不动产单元号');
INSERT INTO GX_BZD_REL (ID, BDM, ZDDM, ZDMC, ZDLX, ZDCD, SFBT, ZDMS) VALUES ('bzd-fdcq-2', 'fdcq', 'bdcqzh', '不动产权证号', 'varchar2', '200', '0', '不动产权证号');
INSERT INTO GX_BZD_REL (ID, BDM, ZDDM, ZDMC, ZDLX, ZDCD, SFBT, ZDMS) VALUES ('bzd-fdcq-3', 'fdcq', 'qlr', '权利人', 'varchar2', '200', '0', '权利人');
INSERT INTO GX_BZD_REL (ID, BDM, ZDDM, ZDMC, ZDLX, ZDCD, SFBT, ZDMS) VALUES ('bzd-fdcq-4', 'fdcq', 'zl', '坐落', 'varchar2', '500', '0', '坐落');
INSERT INTO GX_BZD_REL (ID, BDM, ZDDM, ZDMC, ZDLX, ZDCD, SFBT, ZDMS) VALUES ('bzd-fdcq-5', 'fdcq', 'qszt', '权属状态', 'varchar2', '10', '0', '权属状态');
INSERT INTO GX_JG_YWLB_REL (RELID, CXJGBS, YWLBDM) VALUES ('rel-fy001-court', 'fy001', 'bdc');
INSERT INTO GX_JGCCB_REL (RELID, CXJGBS, YWLBDM, BDM) VALUES ('jgccb-fy001-fdcq', 'fy001', 'bdc', 'fdcq');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-fy001-fdcq-1', 'fy001', 'bdc', 'fdcq', 'bdcdyh', '不动产单元号');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-fy001-fdcq-2', 'fy001', 'bdc', 'fdcq', 'bdcqzh', '不动产权证号');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-fy001-fdcq-3', 'fy001', 'bdc', 'fdcq', 'qlr', '权利人');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-fy001-fdcq-4', 'fy001', 'bdc', 'fdcq', 'zl', '坐落');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-fy001-fdcq-5', 'fy001', 'bdc', 'fdcq', 'qszt', '权属状态');
INSERT INTO GX_JG_YWLB_REL (RELID, CXJGBS, YWLBDM) VALUES ('rel-supremecourt-court', 'supremecourt', 'bdc');
-- the real-estate side (setting bdcjgbs) offers the query types with output tables; /gxzd configures them
INSERT INTO GX_JG_YWLB_REL (RELID, CXJGBS, YWLBDM) VALUES ('rel-bdc-realtimequery', 'bdc', 'bdc-realtimequery');
INSERT INTO GX_JG_YWLB_REL (RELID, CXJGBS, YWLBDM) VALUES ('rel-bdc-gzbm', 'bdc', 'gzbm_realtime');
INSERT INTO GX_JG_YWLB_REL (RELID, CXJGBS, YWLBDM) VALUES ('rel-bdc-gsbm', 'bdc', 'gsbm_realtime');
INSERT INTO GX_JG_YWLB_REL (RELID, CXJGBS, YWLBDM) VALUES ('rel-bdc-court', 'bdc', 'bdc');
INSERT INTO GX_JGCCB_REL (RELID, CXJGBS, YWLBDM, BDM) VALUES ('jgccb-supremecourt-fdcq', 'supremecourt', 'bdc', 'fdcq');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-supremecourt-fdcq-1', 'supremecourt', 'bdc', 'fdcq', 'bdcdyh', '不动产单元号');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-supremecourt-fdcq-2', 'supremecourt', 'bdc', 'fdcq', 'bdcqzh', '不动产权证号');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-supremecourt-fdcq-3', 'supremecourt', 'bdc', 'fdcq', 'qlr', '权利人');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-supremecourt-fdcq-4', 'supremecourt', 'bdc', 'fdcq', 'zl', '坐落');
INSERT INTO GX_JGCCZD_REL (RELID, CXJGBS, YWLBDM, BDM, ZDDM, ZDMS) VALUES ('jgcczd-supremecourt-fdcq-5', 'supremecourt', 'bdc', 'fdcq', 'qszt', '权属状态');
-- other departments' services (stubs/department-services): the big-data platform's identity check and single
-- marriage check, the sea-area service's sea-use rights (input field hyqzh), the police
INSERT INTO GX_YWLB (ID, YWLBDM, YWLBMC, YWLBZT, YWLBDZ, CJSJ) VALUES ('yw-zw-id', 'zw-police-id-check', '公安部人口库身份核查', '1', 'http://127.0.0.1:18030/zw/police-id-check', SYSDATE);
INSERT INTO GX_YWLB (ID, YWLBDM, YWLBMC, YWLBZT, YWLBDZ, CJSJ) VALUES ('yw-zw-hy', 'zw-civil-marriage-single', '民政部婚姻登记信息核验（个人）', '1', 'http://127.0.0.1:18030/zw/civil-marriage-single', SYSDATE);
INSERT INTO GX_YWLB (ID, YWLBDM, YWLBMC, YWLBZT, YWLBDZ, CJSJ) VALUES ('yw-sea-hysyq', 'sea-hysyq', '海域使用权', '1', 'http://127.0.0.1:18030/hy/hysyq', SYSDATE);
INSERT INTO GX_RC_ZD (ID, YWLBDM, ZDDM) VALUES ('rczd-sea-hysyq', 'sea-hysyq', 'hyqzh');
-- the police (SOAP): requests for a person's identity and household, then their answers (input field sfzh)
INSERT INTO GX_YWLB (ID, YWLBDM, YWLBMC, YWLBZT, YWLBDZ, CJSJ) VALUES ('yw-police-1', 'id-apply', '公安身份信息查询申请', '1', 'http://127.0.0.1:18030/police', SYSDATE);
INSERT INTO GX_RC_ZD (ID, YWLBDM, ZDDM) VALUES ('rczd-police-1', 'id-apply', 'sfzh');
INSERT INTO GX_YWLB (ID, YWLBDM, YWLBMC, YWLBZT, YWLBDZ, CJSJ) VALUES ('yw-police-2', 'id-resp', '公安身份信息查询反馈', '1', 'http://127.0.0.1:18030/police', SYSDATE);
INSERT INTO GX_RC_ZD (ID, YWLBDM, ZDDM) VALUES ('rczd-police-2', 'id-resp', 'sfzh');
INSERT INTO GX_YWLB (ID, YWLBDM, YWLBMC, YWLBZT, YWLBDZ, CJSJ) VALUES ('yw-police-3', 'residence-apply', '公安户籍信息查询申请', '1', 'http://127.0.0.1:18030/police', SYSDATE);
INSERT INTO GX_RC_ZD (ID, YWLBDM, ZDDM) VALUES ('rczd-police-3', 'residence-apply', 'sfzh');
INSERT INTO GX_YWLB (ID, YWLBDM, YWLBMC, YWLBZT, YWLBDZ, CJSJ) VALUES ('yw-police-4', 'residence-resp', '公安户籍信息查询反馈', '1', 'http://127.0.0.1:18030/police', SYSDATE);
INSERT INTO GX_RC_ZD (ID, YWLBDM, ZDDM) VALUES ('rczd-police-4', 'residence-resp', 'sfzh');
-- civil affairs' marriage records (input fields xm, sfzh) and the enterprise data gateway (either field)
INSERT INTO GX_YWLB (ID, YWLBDM, YWLBMC, YWLBZT, YWLBDZ, CJSJ) VALUES ('yw-civil-hy', 'civil-hy', '民政婚姻登记信息', '1', 'http://127.0.0.1:18030/civil/marriage', SYSDATE);
INSERT INTO GX_RC_ZD (ID, YWLBDM, ZDDM) VALUES ('rczd-civil-hy-1', 'civil-hy', 'xm');
INSERT INTO GX_RC_ZD (ID, YWLBDM, ZDDM) VALUES ('rczd-civil-hy-2', 'civil-hy', 'sfzh');
INSERT INTO GX_YWLB (ID, YWLBDM, YWLBMC, YWLBZT, YWLBDZ, CJSJ) VALUES ('yw-enterprise', 'enterprise', '企业基本信息', '1', 'http://127.0.0.1:18030/enterprise/basic', SYSDATE);
INSERT INTO GX_RC_ZD (ID, YWLBDM, ZDDM) VALUES ('rczd-enterprise-1', 'enterprise', 'tyshxydm');
INSERT INTO GX_RC_ZD (ID, YWLBDM, ZDDM) VALUES ('rczd-enterprise-2', 'enterprise', 'fddbrsfzh');
-- the ministries' services reached with RSA (natural.other.*): civil marriage query, staffing office's organs
INSERT INTO GX_YWLB (ID, YWLBDM, YWLBMC, YWLBZT, YWLBDZ, CJSJ) VALUES ('yw-civil-marriage', 'civil-marriage-query', '民政部婚姻登记信息查询', '1', 'http://127.0.0.1:18030/other/civil-marriage-query', SYSDATE);
INSERT INTO GX_YWLB (ID, YWLBDM, YWLBMC, YWLBZT, YWLBDZ, CJSJ) VALUES ('yw-scopsr-organ', 'scopsr-organ-query', '中编办机构查询', '1', 'http://127.0.0.1:18030/other/scopsr-organ-query', SYSDATE);
INSERT INTO GX_RC_ZD (ID, YWLBDM, ZDDM) VALUES ('rczd-scopsr-organ', 'scopsr-organ-query', 'tyshxydm');
