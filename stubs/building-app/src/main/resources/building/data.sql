insert into fw_ljz (fwljzid, fw_dcb_index, bdcdyh, lszd) values ('LJZ001', 'DCB001', '320102001001GB00001F00010000', '320102001001GB00001');
insert into fw_hs (fwhsid, fw_dcb_index, fwbm, fcdah, bdcdyh) values ('HS001', 'DCB001', 'FWBM0001', 'FCDAH0001', '320102001001GB00001F00010001');
insert into fw_hs (fwhsid, fw_dcb_index, fwbm, fcdah, bdcdyh) values ('HS002', 'DCB001', 'FWBM0002', 'FCDAH0002', '320102001001GB00001F00010002');
insert into bdcdy_zt (bdcdyh, ztlx) values ('320102001001GB00001F00010002', 'cf');
