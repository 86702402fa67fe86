insert into etl_datasource (datasourceId, hostName, dbName, dbPort, userName, passWord, displayName)
values ('DS0001', '127.0.0.1', 'orcl', '1521', 'bdcdj', 'bdcdj', 'bdcdj_oracle');
-- a Kettle job task (transType 1): etl-conf/etl/trans/daily_log_job.kjb runs daily_log.ktr
insert into etl_transformation (transId, transCode, transName, uploadTime, transState, excuteModel, transDescription, isshow, transType)
values ('T0001', 'daily_log_job', '每日日志作业', sysdate, '0', '0', '作业：写一行日志', '1', '1');
-- the platform's (024) database, for the connection platform_h2 of the extraction tasks: its H2 file, served by 024
-- (AUTO_SERVER); another file is set with /etl-datasource/update-etl-datasource (dbName)
insert into etl_datasource (datasourceId, hostName, dbName, dbPort, userName, passWord, displayName)
values ('DS0002', '127.0.0.1', '/tmp/syvatec-platform;MODE=Oracle;AUTO_SERVER=TRUE', null, 'sa', null, 'platform_h2');
-- the transformations (transType 0) of the platform's quality-check extraction, one per registration type of its
-- JG_SJZJ_DJLX: etl-conf/etl/trans/zjcq_scdj.ktr and zjcq_zydj.ktr write the batch's sample into its JG_SJZJ_CQSJ
insert into etl_transformation (transId, transCode, transName, uploadTime, transState, excuteModel, transDescription, isshow, transType)
values ('T0002', 'zjcq_scdj', '质检抽取：首次登记', sysdate, '0', '0', '转换：抽取首次登记到监管平台', '1', '0');
insert into etl_transformation (transId, transCode, transName, uploadTime, transState, excuteModel, transDescription, isshow, transType)
values ('T0003', 'zjcq_zydj', '质检抽取：转移登记', sysdate, '0', '0', '转换：抽取转移登记到监管平台', '1', '0');
