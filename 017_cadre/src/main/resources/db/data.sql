-- counties and their accounts (jymm: MD5 of the unpack password; here of "123456")
insert into gb_qxpz (qxdm, qxmc, qxyh, jymm, sjdm, sjmc, cjsj) values ('230102', '道里区', 'daoli', 'e10adc3949ba59abbe56e057f20f883e', '230100', '哈尔滨市', timestamp '2020-01-01 00:00:00');
insert into gb_qxpz (qxdm, qxmc, qxyh, jymm, sjdm, sjmc, cjsj) values ('230103', '南岗区', 'nangang', 'e10adc3949ba59abbe56e057f20f883e', '230100', '哈尔滨市', timestamp '2020-01-01 00:00:00');
insert into gb_qxpz (qxdm, qxmc, qxyh, jymm, sjdm, sjmc, cjsj) values ('230202', '龙沙区', 'longsha', 'e10adc3949ba59abbe56e057f20f883e', '230200', '齐齐哈尔市', timestamp '2020-01-01 00:00:00');
