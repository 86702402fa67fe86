/*
 * Declares an empty Spring service bean implementing LogService; it adds no code of its own.
 */
package cn.syvatec.realestate.supervise.decision.service.impl;

import cn.syvatec.realestate.supervise.decision.service.LogService;

import org.springframework.stereotype.Service;

@Service
public class LogServiceImpl implements LogService {

}
