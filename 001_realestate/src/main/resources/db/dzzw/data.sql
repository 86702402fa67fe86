-- certificates the exchange rejected
insert into dn_lic_data_error (CertificateSourceId, CertificateName, CertificateTypeCode, IssueDept, IssueDeptCode,
    CertificateAreaCode, CertificateHolder, CertificateNumber, ErrorRemark, Cd_operation, Cd_time, Cd_batch, DataSource)
values ('ZZBS0001', '不动产权证书', '11100000MB03271699001', '南京市玄武区不动产登记中心', '11320102MB0000001X', '320102', '张三',
    '苏(2024)南京市不动产权第0000001号', '01', 'I', timestamp '2024-05-05 09:00:00', '20240505090000', '011');
insert into dn_lic_data_error (CertificateSourceId, CertificateName, CertificateTypeCode, IssueDept, IssueDeptCode,
    CertificateAreaCode, CertificateHolder, CertificateNumber, ErrorRemark, Cd_operation, Cd_time, Cd_batch, DataSource)
values ('ZZBS0003', '不动产权证书', '11100000MB03271699001', '无锡市锡山区不动产登记中心', '11320205MB0000003X', '320205', '王五',
    '苏(2024)无锡市不动产权第0000003号', '02', 'I', timestamp '2024-05-06 09:00:00', '20240506090000', '011');
