/*
 * Abstract base class that gives every subclass an injected HtmlIBaseService through a protected
 * field.
 */
package cn.com.qj.bff.common.send;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description: 接口服务基类
 */
public abstract class SupperFacade {

    @Autowired
    protected HtmlIBaseService htmlIBaseService;
}
