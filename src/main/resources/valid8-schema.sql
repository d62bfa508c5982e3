-- Catalogue schema: the tables of the entities in uk.co.zaltenex.valid8.domain (H2).
create table DATAFLOW (
    FLOWVERSIONNUMBER varchar(3) not null,
    FLOWCOUNTER varchar(5) not null,
    FLOWDELETED boolean,
    FLOWDESCRIPTION varchar(4000),
    FLOWNAME varchar(160),
    NETWORKOWNER varchar(255),
    FLOWEXTERNALNOTES varchar(4000),
    FLOWOWNER varchar(10),
    FLOWVERSIONDESCRIPTION varchar(1),
    VERSIONCREATED double,
    primary key (FLOWVERSIONNUMBER, FLOWCOUNTER)
);

create table DATAFLOWGROUP (
    FLOWVERSIONNUMBER varchar(3) not null,
    FLOWLINENO double not null,
    FLOWCOUNTER varchar(5) not null,
    GROUPCONDITION varchar(60),
    GROUPCOUNTER integer,
    GROUPPARENTLINENO double,
    GROUPRANGE varchar(40),
    primary key (FLOWVERSIONNUMBER, FLOWLINENO, FLOWCOUNTER)
);

create table DATAFLOWOPTIONS (
    FLOWVERSIONNUMBER varchar(3) not null,
    FLOWCOUNTER varchar(5) not null,
    ALLOW_LEADING_ZEROS boolean,
    ALLOW_MIXED_SIBLINGS boolean,
    FLOW_COUNT_CALCULATION varchar(50),
    primary key (FLOWVERSIONNUMBER, FLOWCOUNTER)
);

create table DATAGROUP (
    GROUPCOUNTER bigint not null,
    GROUPDESCRIPTION varchar(255),
    GROUPPOOLCODE varchar(3),
    primary key (GROUPCOUNTER)
);

create table DATAGROUPCONDITIONS (
    GROUPCOUNTER double not null,
    GROUPCONDITION varchar(100),
    primary key (GROUPCOUNTER)
);

create table DATAGROUPITEM (
    GROUPLINENO double not null,
    GROUPCOUNTER bigint not null,
    ITEMCOUNTER varchar(15),
    ITEMDETAILS varchar(255),
    ITEMOPTIONALITY varchar(1),
    primary key (GROUPLINENO, GROUPCOUNTER)
);

create table DATAGROUPXREF (
    GROUPCOUNTER double not null,
    XREFRULE double,
    primary key (GROUPCOUNTER)
);

create table DATAITEM (
    ITEMCOUNTER varchar(15) not null,
    ITEMALIASOF varchar(15),
    ITEMDECIMALLENGTH integer,
    ITEMDESCRIPTION varchar(4000),
    ITEMDOMAINNAME varchar(50),
    ITEMFINALISED integer,
    ITEMLOGICALLEN integer,
    ITEMLOGICALTYPE varchar(25),
    ITEMNAME varchar(100),
    ITEMNOTES varchar(4000),
    ITEMOWNER varchar(30),
    ITEMSIGNED integer,
    ITEMSYNONYMOF varchar(15),
    ITEMUNITS varchar(100),
    ITEMVALIDSET varchar(255),
    ITEMVALIDATION varchar(200),
    VERSIONCREATED double,
    primary key (ITEMCOUNTER)
);

create table FLOWALIAS (
    FLOWVERSIONNUMBER varchar(5) not null,
    FLOWCOUNTER varchar(15) not null,
    EXTENSION varchar(10) not null,
    ALIASCOUNTER varchar(15),
    ALIASVERSIONNUMBER varchar(5),
    primary key (FLOWVERSIONNUMBER, FLOWCOUNTER, EXTENSION)
);

create table FLOWGROUP (
    FLOWVERSIONNUMBER varchar(5) not null,
    FLOWCOUNTER varchar(15) not null,
    GROUPPOOLCODE varchar(8),
    primary key (FLOWVERSIONNUMBER, FLOWCOUNTER)
);

create table FLOWREQUIREMENT (
    FLOWREQCOUNTER bigint not null,
    FLOWCOUNTER varchar(5),
    FLOWVERSIONNUMBER varchar(3),
    FLOWREQEXTENTNAMEFROM varchar(50),
    FLOWREQEXTENTNAMETO varchar(50),
    VERSIONCREATED double,
    primary key (FLOWREQCOUNTER)
);

create table FLOWROLES (
    TO_ROLE varchar(5) not null,
    FROM_ROLE varchar(5) not null,
    FILE_TYPE varchar(20) not null,
    primary key (TO_ROLE, FROM_ROLE, FILE_TYPE)
);

create table HUBROLES (
    ROLE_CODE varchar(5) not null,
    PARTICIPANT_ID varchar(20) not null,
    primary key (ROLE_CODE, PARTICIPANT_ID)
);

create table MDDVALIDSETVALUE (
    VALIDSETVALUE varchar(50) not null,
    ITEMCOUNTER varchar(15) not null,
    VALIDSETDESCRIPTION varchar(100),
    VALIDSETORDER integer,
    primary key (VALIDSETVALUE, ITEMCOUNTER)
);

create table PARTICIPANTROLES (
    ROLE_CODE varchar(5) not null,
    PARTICIPANT_ID varchar(20) not null,
    primary key (ROLE_CODE, PARTICIPANT_ID)
);

create table VALIDSET (
    ITEMCOUNTER varchar(15) not null,
    CHECKDIGIT varchar(4000),
    VALIDCHARS varchar(4000),
    VALIDRANGE varchar(4000),
    primary key (ITEMCOUNTER)
);

create table VALIDSETVALUE (
    VALIDSETVALUE varchar(50) not null,
    ITEMCOUNTER varchar(15) not null,
    VALIDSETDESCRIPTION varchar(100),
    VALIDSETORDER integer,
    primary key (VALIDSETVALUE, ITEMCOUNTER)
);

create table VERSIONHISTORY (
    VERSIONCOUNTER bigint not null,
    ANYCOUNTER varchar(10),
    ANYNAME varchar(255),
    CHANGEDESCRIPTION varchar(4000),
    CHANGEREQUESTNO bigint,
    DOMAINCOUNTER bigint,
    FLOWCOUNTER varchar(5),
    ITEMCOUNTER varchar(15),
    SUMMARYINCLUDE integer,
    VERSIONNO double,
    primary key (VERSIONCOUNTER)
);

create table XREFRULE (
    RULECOUNTER double not null,
    ARGUMENTS varchar(200),
    "RULE" varchar(50),
    primary key (RULECOUNTER)
);

alter table DATAFLOWGROUP
    add constraint FK_DFG_DF
    foreign key (FLOWVERSIONNUMBER, FLOWCOUNTER)
    references DATAFLOW;

alter table DATAGROUPXREF
    add constraint FK_DGXR_XRR
    foreign key (XREFRULE)
    references XREFRULE;
