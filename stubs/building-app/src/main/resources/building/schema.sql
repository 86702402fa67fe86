create table fw_hs (fwhsid varchar2(50) primary key, fw_dcb_index varchar2(50), fwbm varchar2(50), fcdah varchar2(50),
    bdcdyh varchar2(28));
create table fw_ljz (fwljzid varchar2(50) primary key, fw_dcb_index varchar2(50), bdcdyh varchar2(28), lszd varchar2(19));
-- 权籍中单元的状态：ztlx cf 查封、sd 锁定、yy 异议
create table bdcdy_zt (bdcdyh varchar2(28), ztlx varchar2(10));
