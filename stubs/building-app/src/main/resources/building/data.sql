insert into fw_ljz (fwljzid, fw_dcb_index, bdcdyh, lszd) values ('LJZ001', 'DCB001', '320102001001GB00001F00010000', '320102001001GB00001');
insert into fw_hs (fwhsid, fw_dcb_index, fwbm, fcdah, bdcdyh) values ('HS001', 'DCB001', 'FWBM0001', 'FCDAH0001', '320102001001GB00001F00010001');
insert into fw_hs (fwhsid, fw_dcb_index, fwbm, fcdah, bdcdyh) values ('HS002', 'DCB001', 'FWBM0002', 'FCDAH0002', '320102001001GB00001F00010002');
insert into bdcdy_zt (bdcdyh, ztlx) values ('320102001001GB00001F00010002', 'cf');
-- HS001 与 HS002 由 HS003 拆分而来，HS003 由 HS004 变更而来
insert into fw_hs_bg values ('BG001', '变更', date '2018-05-01', 'HS004', '320102001001GB00001F00010008', 'HS003', '320102001001GB00001F00010009');
insert into fw_hs_bg values ('BG002', '拆分', date '2020-06-01', 'HS003', '320102001001GB00001F00010009', 'HS001', '320102001001GB00001F00010001');
insert into fw_hs_bg values ('BG002', '拆分', date '2020-06-01', 'HS003', '320102001001GB00001F00010009', 'HS002', '320102001001GB00001F00010002');
