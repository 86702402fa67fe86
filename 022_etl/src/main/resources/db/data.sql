insert into etl_datasource (datasourceId, hostName, dbName, dbPort, userName, passWord, displayName)
values ('DS0001', '127.0.0.1', 'orcl', '1521', 'bdcdj', 'bdcdj', 'bdcdj_oracle');
