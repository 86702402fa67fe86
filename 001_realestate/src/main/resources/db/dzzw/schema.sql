-- provincial exchange database: Heilongjiang's up_lic_data, Jiangsu's index and reconciliation, the error table
create table up_lic_data (
    ID number(19) auto_increment primary key, CertificateSourceId varchar2(100), CertificateName varchar2(100),
    CertificateType varchar2(100), CertificateTypeCode varchar2(50), RelatedItemName varchar2(200),
    RelatedItemCode varchar2(50), IssueDept varchar2(200), IssueDeptCode varchar2(50), CertificateAreaCode varchar2(20),
    CertificateHolder varchar2(500), CertificateHolderCode varchar2(500), CertificateHolderType varchar2(50),
    CertificateNumber varchar2(200), IssueDate varchar2(50), CertificateEffectiveDate varchar2(50),
    CertificateExpiringDate varchar2(50), Cd_operation varchar2(10), Cd_batch varchar2(50), DataSource varchar2(20));
create table ex_index_0014000060 (
    ID number(19) auto_increment primary key, ROW_GUID varchar2(100), CD_OPERATION varchar2(20), CD_TIME date,
    CD_BATCH varchar2(50), DATA_SOURCE varchar2(20), UP_TIME date, CD_STATE number(2), IMPLEMENT_CODE varchar2(50),
    SIGN_HASH_CODE varchar2(100), ZZMC varchar2(100), ZZBH varchar2(200), ZZBFJG varchar2(200), ZZBFJGDM varchar2(50),
    ZZBFJGXZQHDM varchar2(20), ZZBFRQ date, CZZT varchar2(500), CZZTDM varchar2(500), CZZTDMLX varchar2(50),
    CZZTDMLXDM varchar2(50), ZZYXQQSRQ date, ZZYXQJZRQ date);
create table ex_reconciliation_0014000060 (
    ID number(19) auto_increment primary key, EX_TABLE_NAME varchar2(50), PUSH_TIME date, CD_COUNT number(10),
    CD_BATCH varchar2(50), UP_TIME date, CD_STATE number(2), IMPLEMENT_CODE varchar2(50));
create table dn_lic_data_error (
    ID number(19) auto_increment primary key, CertificateSourceId varchar2(100), CertificateName varchar2(100),
    CertificateType varchar2(100), CertificateTypeCode varchar2(50), IssueDept varchar2(200), IssueDeptCode varchar2(50),
    CertificateAreaCode varchar2(20), CertificateHolder varchar2(500), CertificateHolderCode varchar2(500),
    CertificateHolderType varchar2(50), CertificateNumber varchar2(200), IssueDate varchar2(50),
    ErrorRemark varchar2(500), Cd_operation varchar2(10), Cd_time date, Cd_batch varchar2(50), DataSource varchar2(20));
