-- Seed data. Passwords are stored as MD5 hex: admin / admin123, clerk / clerk123. ynadmin / admin123 is stored as
-- SM3(MD5) hex, the form password.encode.type=YUNNAN checks, so only that mode lets it in (by its role 系统管理员).
INSERT INTO PF_ORGAN (ORGAN_ID, ORGAN_NAME, ORGAN_NO, SUPER_ORGAN_ID, REGION_CODE, EMAIL, OFFICE_TEL) VALUES ('org-city', '市不动产登记中心', '001', NULL, '530100', 'bdc@example.org', '0871-1000000');
INSERT INTO PF_ORGAN (ORGAN_ID, ORGAN_NAME, ORGAN_NO, SUPER_ORGAN_ID, REGION_CODE, EMAIL, OFFICE_TEL) VALUES ('org-window', '登记窗口', '00101', 'org-city', NULL, NULL, '0871-1000001');

INSERT INTO PF_ROLE (ROLE_ID, ROLE_NAME) VALUES ('role-admin', '系统管理员');
INSERT INTO PF_ROLE (ROLE_ID, ROLE_NAME) VALUES ('role-clerk', '登记员');

INSERT INTO PF_USER (USER_ID, USER_NAME, LOGIN_NAME, LOGIN_PASSWORD, USER_NO, USER_TYPE) VALUES ('0', '管理员', 'admin', '0192023a7bbd73250516f069df18b500', 'A001', 1);
INSERT INTO PF_USER (USER_ID, USER_NAME, LOGIN_NAME, LOGIN_PASSWORD, USER_NO, USER_TYPE) VALUES ('u-ynadmin', '云南管理员', 'ynadmin', '019988e2948caf3b2aa6ae435e995d42e6000e78852c00f219774d2327d3b425', 'A002', 1);
INSERT INTO PF_USER (USER_ID, USER_NAME, LOGIN_NAME, LOGIN_PASSWORD, USER_NO, USER_TYPE) VALUES ('u-clerk', '登记员张三', 'clerk', 'ad4ac7fa40b0af2bae7374c57173f26c', 'C001', 2);

INSERT INTO PF_USER_ORGAN_REL (UDR_ID, USER_ID, ORGAN_ID) VALUES ('udr-admin', '0', 'org-city');
INSERT INTO PF_USER_ORGAN_REL (UDR_ID, USER_ID, ORGAN_ID) VALUES ('udr-ynadmin', 'u-ynadmin', 'org-city');
INSERT INTO PF_USER_ORGAN_REL (UDR_ID, USER_ID, ORGAN_ID) VALUES ('udr-clerk', 'u-clerk', 'org-window');
INSERT INTO PF_USER_ROLE_REL (URR_ID, USER_ID, ROLE_ID) VALUES ('urr-clerk', 'u-clerk', 'role-clerk');
INSERT INTO PF_USER_ROLE_REL (URR_ID, USER_ID, ROLE_ID) VALUES ('urr-ynadmin', 'u-ynadmin', 'role-admin');

INSERT INTO PF_BUSINESS (BUSINESS_ID, BUSINESS_NAME, BUSINESS_NO) VALUES ('biz-reg', '不动产登记', 'BDCDJ');
INSERT INTO PF_RESOURCE_GROUP (GROUP_ID, GROUP_NAME, BUSINESS_ID) VALUES ('grp-reg', '登记表单', 'biz-reg');
INSERT INTO PF_RESOURCE (RESOURCE_ID, RESOURCE_NAME, RESOURCE_NO, RESOURCE_TYPE, RESOURCE_URL, LOAD_MODE, BUSINESS_ID, GROUP_ID) VALUES ('res-apply', '申请表', 'SQB', 1, '/apply/form', 3, 'biz-reg', 'grp-reg');
INSERT INTO PF_RESOURCE (RESOURCE_ID, RESOURCE_NAME, RESOURCE_NO, RESOURCE_TYPE, RESOURCE_URL, LOAD_MODE, BUSINESS_ID, GROUP_ID) VALUES ('res-query', '登记查询', 'DJCX', 6, '/query', 3, 'biz-reg', NULL);
INSERT INTO PF_RESOURCE_PARTITION (PARTITION_ID, PARTITION_NAME, PARTITION_TYPE, RESOURCE_ID) VALUES ('part-owner', '权利人信息', 1, 'res-apply');
INSERT INTO PF_PARTITION_INFO (PF_PARTITION_INFO_ID, PARTITION_ID, ELEMENT_ID, ELEMENT_NAME) VALUES ('pinfo-name', 'part-owner', 'QLRMC', '权利人名称');

INSERT INTO PF_MENU (MENU_ID, MENU_NAME, MENU_ORDER, MENU_PARENT_ID, RESOURCE_ID) VALUES ('1', '系统菜单', 0, NULL, NULL);
INSERT INTO PF_MENU (MENU_ID, MENU_NAME, MENU_ORDER, MENU_PARENT_ID, RESOURCE_ID) VALUES ('menu-reg', '登记业务', 1, '1', NULL);
INSERT INTO PF_MENU (MENU_ID, MENU_NAME, MENU_ORDER, MENU_PARENT_ID, RESOURCE_ID) VALUES ('menu-apply', '登记申请', 1, 'menu-reg', 'res-apply');
INSERT INTO PF_MENU (MENU_ID, MENU_NAME, MENU_ORDER, MENU_PARENT_ID, RESOURCE_ID) VALUES ('menu-query', '登记查询', 2, 'menu-reg', 'res-query');

INSERT INTO PF_AUTHORIZE (AUTHORIZE_ID, AUTHORIZE_OBJ_ID, AUTHORIZE_OBJ_TYPE, MENU_VISIBLE, UNDERTAKER_ID) VALUES ('auth-clerk-1', '1', 1, 0, 'role-clerk');
INSERT INTO PF_AUTHORIZE (AUTHORIZE_ID, AUTHORIZE_OBJ_ID, AUTHORIZE_OBJ_TYPE, MENU_VISIBLE, UNDERTAKER_ID) VALUES ('auth-clerk-reg', 'menu-reg', 1, 0, 'role-clerk');
INSERT INTO PF_AUTHORIZE (AUTHORIZE_ID, AUTHORIZE_OBJ_ID, AUTHORIZE_OBJ_TYPE, MENU_VISIBLE, UNDERTAKER_ID) VALUES ('auth-clerk-apply', 'menu-apply', 1, 0, 'role-clerk');
INSERT INTO PF_AUTHORIZE (AUTHORIZE_ID, AUTHORIZE_OBJ_ID, AUTHORIZE_OBJ_TYPE, MENU_VISIBLE, UNDERTAKER_ID) VALUES ('auth-clerk-query', 'menu-query', 1, 0, 'role-clerk');

INSERT INTO PF_WORKFLOW_DEFINITION (WORKFLOW_DEFINITION_ID, WORKFLOW_NAME, WORKFLOW_XML, WORKFLOW_LOCATION, BUSINESS_ID, IS_VALID, CREATE_TIME) VALUES ('wf-reg', '首次登记',
'<Package Id="wf-reg" Name="首次登记"><WorkflowProcesses><WorkflowProcess Id="wf-reg" Name="首次登记"><ExtendedAttributes><ExtendedAttribute Name="PROCESS_BEGIN_ACTIVITYID" Value="act-accept"/><ExtendedAttribute Name="PROCESS_END_ACTIVITYID" Value="act-issue"/></ExtendedAttributes><Activities><Activity Id="act-accept" Name="受理"/><Activity Id="act-issue" Name="发证"/></Activities><Transitions><Transition Id="tr-1" From="act-accept" To="act-issue"/></Transitions></WorkflowProcess></WorkflowProcesses></Package>',
'<DataSet><Data id="act-accept" left="100" top="40" width="80" height="40"/><Data id="act-issue" left="300" top="40" width="80" height="40"/></DataSet>',
'biz-reg', 1, SYSDATE);
