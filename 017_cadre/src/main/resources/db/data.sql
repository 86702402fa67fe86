-- cities and counties with their accounts (qxyh: the portal user's xtUser.userName; jymm: MD5 of the unpack
-- password, here "123456"); a city's sjdm is its own code
insert into gb_qxpz (qxdm, qxmc, qxyh, jymm, sjdm, sjmc, cjsj) values ('320100', '南京市', '南京市用户', 'e10adc3949ba59abbe56e057f20f883e', '320100', '南京市', timestamp '2020-01-01 00:00:00');
insert into gb_qxpz (qxdm, qxmc, qxyh, jymm, sjdm, sjmc, cjsj) values ('320200', '无锡市', 'wuxi', 'e10adc3949ba59abbe56e057f20f883e', '320200', '无锡市', timestamp '2020-01-01 00:00:00');
insert into gb_qxpz (qxdm, qxmc, qxyh, jymm, sjdm, sjmc, cjsj) values ('320102', '玄武区', '玄武区用户', 'e10adc3949ba59abbe56e057f20f883e', '320100', '南京市', timestamp '2020-01-01 00:00:00');
insert into gb_qxpz (qxdm, qxmc, qxyh, jymm, sjdm, sjmc, cjsj) values ('320104', '秦淮区', 'qinhuai', 'e10adc3949ba59abbe56e057f20f883e', '320100', '南京市', timestamp '2020-01-01 00:00:00');
insert into gb_qxpz (qxdm, qxmc, qxyh, jymm, sjdm, sjmc, cjsj) values ('320205', '锡山区', 'xishan', 'e10adc3949ba59abbe56e057f20f883e', '320200', '无锡市', timestamp '2020-01-01 00:00:00');
