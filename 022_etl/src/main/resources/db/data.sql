insert into etl_datasource (datasourceId, hostName, dbName, dbPort, userName, passWord, displayName)
values ('DS0001', '127.0.0.1', 'orcl', '1521', 'bdcdj', 'bdcdj', 'bdcdj_oracle');
-- a Kettle job task (transType 1): etl-conf/etl/trans/daily_log_job.kjb runs daily_log.ktr
insert into etl_transformation (transId, transCode, transName, uploadTime, transState, excuteModel, transDescription, isshow, transType)
values ('T0001', 'daily_log_job', '每日日志作业', sysdate, '0', '0', '作业：写一行日志', '1', '1');
