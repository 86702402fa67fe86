create table fw_hs (fwhsid varchar2(50) primary key, fw_dcb_index varchar2(50), fwbm varchar2(50), fcdah varchar2(50),
    bdcdyh varchar2(28));
create table fw_ljz (fwljzid varchar2(50) primary key, fw_dcb_index varchar2(50), bdcdyh varchar2(28), lszd varchar2(19));
-- 权籍中单元的状态：ztlx cf 查封、sd 锁定、yy 异议
create table bdcdy_zt (bdcdyh varchar2(28), ztlx varchar2(10));
-- 户室变更：一次变更（bgbh）的每一行是一个变更前户室到一个变更后户室
create table fw_hs_bg (bgbh varchar2(50), bglx varchar2(20), bgrq date, yfwhsid varchar2(50), ybdcdyh varchar2(28),
    fwhsid varchar2(50), bdcdyh varchar2(28));
