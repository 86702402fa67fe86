<#-- one model value as text: dates as yyyy-MM-dd HH:mm:ss, lists by their size -->
<#macro show v><#if v?is_date>${v?string("yyyy-MM-dd HH:mm:ss")}<#elseif v?is_sequence>${v?size}<#elseif v?is_boolean>${v?c}<#elseif v?is_number || v?is_string>${v}</#if></#macro>
