-- Seed data of the exchange server (025).
INSERT INTO xt_region (regionId, qhdm, qhmc, qhjb, fdm) VALUES ('1', '320000', '江苏省', '1', '000000');
INSERT INTO xt_region (regionId, qhdm, qhmc, qhjb, fdm) VALUES ('2', '320100', '南京市', '2', '320000');
INSERT INTO xt_region (regionId, qhdm, qhmc, qhjb, fdm) VALUES ('3', '320102', '玄武区', '3', '320100');
INSERT INTO ba_jrd (jrddm, jrdmc, qhdm, zt) VALUES ('320102', '玄武区接入点', '320102', '0');
-- one parcel waiting for the graphic upload: a 100 x 100 square
INSERT INTO ba_zdjbxx (id, bdcdyh, zddm, zl, zdmj) VALUES ('ZD1', '320102001001GB00001W00000000', '320102001001GB00001', '玄武区示例路1号', '10000');
INSERT INTO ba_zdk103 (id, bdcdyh, xh, xzb, yzb) VALUES ('K1', '320102001001GB00001W00000000', '1', '500000', '3500000');
INSERT INTO ba_zdk103 (id, bdcdyh, xh, xzb, yzb) VALUES ('K2', '320102001001GB00001W00000000', '2', '500100', '3500000');
INSERT INTO ba_zdk103 (id, bdcdyh, xh, xzb, yzb) VALUES ('K3', '320102001001GB00001W00000000', '3', '500100', '3500100');
INSERT INTO ba_zdk103 (id, bdcdyh, xh, xzb, yzb) VALUES ('K4', '320102001001GB00001W00000000', '4', '500000', '3500100');
-- and one whose boundary crosses itself (a bow tie): the topology check rejects it
INSERT INTO ba_zdjbxx (id, bdcdyh, zddm, zl, zdmj) VALUES ('ZD3', '320102001001GB00003W00000000', '320102001001GB00003', '玄武区示例路3号', '10000');
INSERT INTO ba_zdk103 (id, bdcdyh, xh, xzb, yzb) VALUES ('K31', '320102001001GB00003W00000000', '1', '500000', '3500000');
INSERT INTO ba_zdk103 (id, bdcdyh, xh, xzb, yzb) VALUES ('K32', '320102001001GB00003W00000000', '2', '500100', '3500100');
INSERT INTO ba_zdk103 (id, bdcdyh, xh, xzb, yzb) VALUES ('K33', '320102001001GB00003W00000000', '3', '500100', '3500000');
INSERT INTO ba_zdk103 (id, bdcdyh, xh, xzb, yzb) VALUES ('K34', '320102001001GB00003W00000000', '4', '500000', '3500100');
