insert into gx_zd_wjlx (dm, mc) values ('1', 'pdf');
insert into gx_zd_wjlx (dm, mc) values ('2', 'jpg');
insert into gx_zd_wjlx (dm, mc) values ('3', 'png');
insert into gx_zd_wjlx (dm, mc) values ('4', 'doc');
insert into gx_zd_wjlx (dm, mc) values ('5', 'txt');
